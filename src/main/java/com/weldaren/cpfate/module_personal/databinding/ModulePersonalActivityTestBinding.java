/*
 * Wraps the test layout's ConstraintLayout root. It offers only a parentless inflate, which hands
 * the new tree to bind, where the root is cast and stored.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModulePersonalActivityTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * There is no parent overload here, so the root always gets no layout parameters from a
   * container and is never attached.
   */
  @NonNull
  public static ModulePersonalActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.module_personal_activity_test, null, false));
  }

  /**
   * Unlike the sibling bindings, this method casts without a null check, and it performs no child
   * lookups.
   */
  @NonNull
  public static ModulePersonalActivityTestBinding bind(@NonNull View rootView) {
    return new ModulePersonalActivityTestBinding((ConstraintLayout) rootView);
  }
}
