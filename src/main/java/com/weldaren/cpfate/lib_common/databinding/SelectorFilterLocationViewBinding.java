/*
 * Binds the location filter selector layout, a ConstraintLayout with two ImageViews and a
 * TextView, to typed fields. The inflate overloads inflate it and call bind, which resolves the
 * three children by id in order. The holder is built only when all three exist; otherwise bind
 * throws a NullPointerException that names the first absent id.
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

public final class SelectorFilterLocationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOnlineFlag;

  @NonNull
  public final TextView tvLocationText;

  private SelectorFilterLocationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivOnlineFlag,
      @NonNull TextView tvLocationText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivOnlineFlag = ivOnlineFlag;
    this.tvLocationText = tvLocationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorFilterLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorFilterLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value the layout root; the parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.selector_filter_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorFilterLocationViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // findViewById checks the root and its descendants; if an id repeats in the tree, the first
      // match found is the one bound.
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_online_flag;
      ImageView ivOnlineFlag = rootView.findViewById(id);
      if (ivOnlineFlag == null) {
        break missingId;
      }

      id = R.id.tv_location_text;
      TextView tvLocationText = rootView.findViewById(id);
      if (tvLocationText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound tree does not start with a
      // ConstraintLayout.
      return new SelectorFilterLocationViewBinding((ConstraintLayout) rootView, ivImage,
          ivOnlineFlag, tvLocationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
