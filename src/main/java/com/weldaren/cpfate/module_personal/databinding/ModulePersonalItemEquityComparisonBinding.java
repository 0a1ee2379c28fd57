/*
 * Holds a LinearLayout as its only state. The private constructor stores it, and getRoot returns
 * it typed as LinearLayout, not ConstraintLayout.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalItemEquityComparisonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModulePersonalItemEquityComparisonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
