/*
 * Exposes a ConstraintLayout root through getRoot; the class declares no child view fields and no
 * inflate or bind factories.
 */
package com.weldaren.cpfate.module_social.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModuleSocialAdapterCitySelectItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
