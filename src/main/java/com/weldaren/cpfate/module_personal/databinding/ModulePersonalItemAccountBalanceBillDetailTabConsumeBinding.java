/*
 * Keeps a single ConstraintLayout root and no children. getRoot returns exactly the instance given
 * to the private constructor, whose field is final and never reassigned.
 */
package com.weldaren.cpfate.module_personal.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalItemAccountBalanceBillDetailTabConsumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModulePersonalItemAccountBalanceBillDetailTabConsumeBinding(
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
