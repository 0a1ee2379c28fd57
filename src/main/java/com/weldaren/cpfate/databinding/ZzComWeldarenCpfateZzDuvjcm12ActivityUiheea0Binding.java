/*
 * Implements ViewBinding over a single LinearLayout field: getRoot forwards to getRootLayout, so
 * both calls return the same rootLayout reference.
 */
package com.weldaren.cpfate.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ZzComWeldarenCpfateZzDuvjcm12ActivityUiheea0Binding implements ViewBinding {
  private LinearLayout rootLayout;

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }
}
