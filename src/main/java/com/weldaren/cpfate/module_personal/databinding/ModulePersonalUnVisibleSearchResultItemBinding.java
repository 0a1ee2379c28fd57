/*
 * Offers only a ConstraintLayout root through the ViewBinding contract, with no typed child views.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalUnVisibleSearchResultItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public View getRoot() {
    // getRoot widens the rootView reference to View, and getRootLayout keeps the ConstraintLayout
    // type.
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
