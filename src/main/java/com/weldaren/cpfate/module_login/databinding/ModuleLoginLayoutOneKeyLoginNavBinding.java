/*
 * Wraps a RelativeLayout as a ViewBinding root; getRoot returns, typed as View, the same object
 * getRootLayout reads from the rootLayout field.
 */
package com.weldaren.cpfate.module_login.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ModuleLoginLayoutOneKeyLoginNavBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootLayout;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
