/*
 * Satisfies ViewBinding with a getRoot that returns the ConstraintLayout kept in the private field
 * rootLayout.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModuleDynamicAdapterDynamicItem2Binding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
