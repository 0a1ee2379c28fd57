package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalLayoutPersonFooterEmptyViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  /**
   * getRoot and getRootLayout return the same rootLayout field, typed as View and
   * ConstraintLayout.
   */
  @NonNull
  @Override
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
