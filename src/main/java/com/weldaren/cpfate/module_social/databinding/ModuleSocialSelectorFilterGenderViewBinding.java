/*
 * Implements ViewBinding with only a ConstraintLayout root field returned by getRoot; there are no
 * child view fields and no bind or inflate methods.
 */
package com.weldaren.cpfate.module_social.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModuleSocialSelectorFilterGenderViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
