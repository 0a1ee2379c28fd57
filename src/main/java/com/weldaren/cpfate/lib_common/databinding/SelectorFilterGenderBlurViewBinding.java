/*
 * Gives typed access to the gender blur filter selector layout, an ImageView and a TextView under
 * a ConstraintLayout root. inflate builds it from its resource and bind finds the two children.
 * The holder is created only after both lookups succeed, so its fields are never null; a missing
 * one ends in a NullPointerException with that id's resource name.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class SelectorFilterGenderBlurViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGenderImg;

  @NonNull
  public final TextView tvGenderName;

  private SelectorFilterGenderBlurViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGenderImg, @NonNull TextView tvGenderName) {
    this.rootView = rootView;
    this.ivGenderImg = ivGenderImg;
    this.tvGenderName = tvGenderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorFilterGenderBlurViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorFilterGenderBlurViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below so the
    // inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.selector_filter_gender_blur_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorFilterGenderBlurViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_gender_img;
      ImageView ivGenderImg = rootView.findViewById(id);
      if (ivGenderImg == null) {
        break missingId;
      }

      id = R.id.tv_gender_name;
      TextView tvGenderName = rootView.findViewById(id);
      if (tvGenderName == null) {
        break missingId;
      }

      return new SelectorFilterGenderBlurViewBinding((ConstraintLayout) rootView, ivGenderImg,
          tvGenderName);
    }
    // Runs only after a break; if iv_gender_img and tv_gender_name were both missing, the message
    // names iv_gender_img, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
