/*
 * Holds just one ConstraintLayout, stored once by the private constructor and returned unchanged
 * by getRoot. This binding exposes no child views at all.
 */
package com.weldaren.cpfate.module_personal.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalItemAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModulePersonalItemAboutUsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
