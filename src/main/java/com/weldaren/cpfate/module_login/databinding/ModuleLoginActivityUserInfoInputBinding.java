/*
 * Holds the views of the user-info input layout, module_login_activity_user_info_input. The
 * inflate overloads pass the inflated root to bind. bind requires three children, a next-step
 * CommonImageBtn, a ProgressBar and a CommonTitleView, and throws if any of them is absent.
 */
package com.weldaren.cpfate.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginActivityUserInfoInputBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonImageBtn nextStepButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from R.id.title_layout.
   */
  @NonNull
  public final CommonTitleView titleView;

  /**
   * Only bind calls this; argument order must match that call.
   */
  private ModuleLoginActivityUserInfoInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageBtn nextStepButton, @NonNull ProgressBar progressBar,
      @NonNull CommonTitleView titleView) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginActivityUserInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginActivityUserInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that the inflater returns this root, not the parent, for bind.
    View root = inflater.inflate(R.layout.module_login_activity_user_info_input, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast when the object is built.
   */
  @NonNull
  public static ModuleLoginActivityUserInfoInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.next_step;
      // Bound from R.id.next_step; a view of another class under that id throws ClassCastException
      // here.
      CommonImageBtn nextStepButton = rootView.findViewById(id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ModuleLoginActivityUserInfoInputBinding((ConstraintLayout) rootView,
          nextStepButton, progressBar, titleView);
    }
    // For example, if next_step is found but progress_bar is not, id is R.id.progress_bar and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
