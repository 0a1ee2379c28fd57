/*
 * Stores only a ConstraintLayout root, in a final field set by the private constructor. getRoot,
 * required by ViewBinding, returns that field with no lookups or checks.
 */
package com.weldaren.cpfate.module_personal.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalItemAccountBalanceBillDetailTabIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModulePersonalItemAccountBalanceBillDetailTabIncomeBinding(
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
