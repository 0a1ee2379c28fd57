/*
 * Gives typed access to the views of layout_common_title_view: a ConstraintLayout root with three
 * image views and two text views. inflate builds the hierarchy and hands it to bind, while bind
 * alone serves a root that other code already inflated; in both cases each view is found once by
 * id and kept in a final field. If any view is absent, bind throws instead of returning a partly
 * filled object, so a returned instance has all five fields set.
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

public final class LayoutCommonTitleViewBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightBtn;

  @NonNull
  public final ImageView titleBackBtn;

  @NonNull
  public final ImageView titleFinishBtn;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final TextView tvRightText;

  private LayoutCommonTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightBtn, @NonNull ImageView titleBackBtn,
      @NonNull ImageView titleFinishBtn, @NonNull TextView titleNameText,
      @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.ivRightBtn = ivRightBtn;
    this.titleBackBtn = titleBackBtn;
    this.titleFinishBtn = titleFinishBtn;
    this.titleNameText = titleNameText;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root that gets no layout parameters from any parent.
   */
  @NonNull
  public static LayoutCommonTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false lets it shape the root's layout parameters without
   * adding the root. The addView step adds it only when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static LayoutCommonTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five ids are checked in a fixed order and the first absent one is reported; with
   * title_back_btn and tv_right_text both missing, the message names title_back_btn. A root that
   * is not a ConstraintLayout gets through the lookups but fails the cast.
   */
  @NonNull
  public static LayoutCommonTitleViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_right_btn;
      ImageView ivRightBtn = rootView.findViewById(id);
      if (ivRightBtn == null) {
        break missingId;
      }

      id = R.id.title_back_btn;
      ImageView titleBackBtn = rootView.findViewById(id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.title_finish_btn;
      ImageView titleFinishBtn = rootView.findViewById(id);
      if (titleFinishBtn == null) {
        break missingId;
      }

      id = R.id.title_name_text;
      TextView titleNameText = rootView.findViewById(id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      return new LayoutCommonTitleViewBinding((ConstraintLayout) rootView, ivRightBtn, titleBackBtn,
          titleFinishBtn, titleNameText, tvRightText);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
