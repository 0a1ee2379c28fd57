/*
 * Implements ViewBinding by returning its RadioGroup root field from getRoot; it holds no
 * references to child views.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ModuleDynamicLayoutPageIndicatorViewBinding implements ViewBinding {
  @NonNull
  private RadioGroup rootView;

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }
}
