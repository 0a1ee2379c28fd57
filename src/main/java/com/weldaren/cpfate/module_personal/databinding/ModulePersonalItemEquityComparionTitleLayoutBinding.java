/*
 * Unlike most bindings beside it, this one's root is a LinearLayout. The private constructor
 * stores it in a final field, and getRoot returns it.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalItemEquityComparionTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModulePersonalItemEquityComparionTitleLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
