/*
 * Implements ViewBinding by returning its FrameLayout root field from getRoot; it holds no
 * references to child views.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ModuleDynamicLayoutLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
