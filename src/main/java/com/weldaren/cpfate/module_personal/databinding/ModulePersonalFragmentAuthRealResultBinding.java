/*
 * Gives typed access to the five child views of the module_personal_fragment_auth_real_result
 * layout, plus its ConstraintLayout root. inflate creates the tree from that layout and passes it
 * straight to bind. bind finds btn_result_bottom, iv_result, title_layout, tv_result and
 * tv_result_tip in that order, and throws a NullPointerException naming the first one that is
 * absent. A holder is only built when all five are found, and its fields never change afterwards.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAuthRealResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonImageBtn btnResultBottom;

  /**
   * Declared as the Material ShapeableImageView, so the layout element at iv_result must be that
   * class or a subclass.
   */
  @NonNull
  public final ShapeableImageView ivResult;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultTip;

  private ModulePersonalFragmentAuthRealResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageBtn btnResultBottom, @NonNull ShapeableImageView ivResult,
      @NonNull CommonTitleView titleLayout, @NonNull TextView tvResult,
      @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.btnResultBottom = btnResultBottom;
    this.ivResult = ivResult;
    this.titleLayout = titleLayout;
    this.tvResult = tvResult;
    this.tvResultTip = tvResultTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent argument only supplies layout params to the new root unless attachToParent is true;
   * in that case addView is called on it, so it must be non-null.
   */
  @NonNull
  public static ModulePersonalFragmentAuthRealResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_personal_fragment_auth_real_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentAuthRealResultBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // The order of the checks below decides which id the error reports when more than one is
    // absent.
    missingId: {
      id = R.id.btn_result_bottom;
      CommonImageBtn btnResultBottom = rootView.findViewById(id);
      if (btnResultBottom == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ShapeableImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = rootView.findViewById(id);
      if (tvResultTip == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the bound tree has
      // another root type.
      return new ModulePersonalFragmentAuthRealResultBinding((ConstraintLayout) rootView,
          btnResultBottom, ivResult, titleLayout, tvResult, tvResultTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
