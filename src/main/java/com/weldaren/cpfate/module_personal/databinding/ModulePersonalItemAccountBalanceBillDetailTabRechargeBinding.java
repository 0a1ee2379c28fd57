/*
 * Carries one ConstraintLayout as its whole state. The private constructor assigns it to a final
 * field, and getRoot satisfies ViewBinding by returning it as is.
 */
package com.weldaren.cpfate.module_personal.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalItemAccountBalanceBillDetailTabRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModulePersonalItemAccountBalanceBillDetailTabRechargeBinding(
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
