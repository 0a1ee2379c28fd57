/*
 * Exposes a ConstraintLayout root through ViewBinding. Its only members are that field and
 * getRoot, which returns it as is.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModuleDynamicAdapterSearchTopicItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
