/*
 * Wraps the report screen's layout, whose only bound view is its ConstraintLayout root. Both
 * inflate methods end in bind, which checks for null, casts, and stores the root; it looks up no
 * child views.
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

public final class ModulePersonalActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModulePersonalActivityReportBinding(@NonNull ConstraintLayout rootView) {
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
  public static ModulePersonalActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root and not the parent;
    // attaching, when requested, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.module_personal_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null argument produces a NullPointerException with the message "rootView". A root that is
   * not a ConstraintLayout fails the cast.
   */
  @NonNull
  public static ModulePersonalActivityReportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModulePersonalActivityReportBinding((ConstraintLayout) rootView);
  }
}
