/*
 * Exposes a ConstraintLayout root through the ViewBinding interface, with getRoot delegating to
 * getRootLayout, which returns the rootView field.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalAdapterComplaintImageItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
