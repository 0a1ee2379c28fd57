/*
 * Wraps a layout root of type ConstraintLayout and nothing else. The private constructor stores it
 * once, and getRoot hands back that same view each time.
 */
package com.weldaren.cpfate.module_personal.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalHeaderSearchLocationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModulePersonalHeaderSearchLocationViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
