/*
 * Implements ViewBinding by returning its ConstraintLayout root field from getRoot; it holds no
 * references to child views.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModuleDynamicHeaderSearchLocationViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
