/*
 * Declares a ConstraintLayout root for the ViewBinding interface, with no inflate or bind factory
 * and no child view fields.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ModuleDynamicActivityDynamicTikTok2Binding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
