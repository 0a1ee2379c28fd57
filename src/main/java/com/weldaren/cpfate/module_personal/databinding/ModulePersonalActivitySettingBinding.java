/*
 * Wraps the settings screen's layout and exposes only its ConstraintLayout root. inflate builds
 * the tree and, if asked, adds it to a parent, then delegates to bind, which checks the argument
 * and stores the cast root.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModulePersonalActivitySettingBinding(@NonNull ConstraintLayout rootView) {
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

  @NonNull
  public static ModulePersonalActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters are generated from the XML. Attaching is
    // left to addView so that inflate returns the layout's own root.
    View root = inflater.inflate(R.layout.module_personal_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No children are looked up, so this succeeds for any non-null ConstraintLayout. A null argument
   * throws "rootView", and any other view type throws ClassCastException.
   */
  @NonNull
  public static ModulePersonalActivitySettingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModulePersonalActivitySettingBinding((ConstraintLayout) rootView);
  }
}
