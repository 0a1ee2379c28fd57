/*
 * Binds the auth filter selector layout, a FrameLayout root holding four named children, to typed
 * fields. inflate builds the tree and delegates to bind, which looks each child up by id in turn.
 * The holder is constructed only when all four are present; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class SelectorFilterAuthViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVipState;

  @NonNull
  public final TextView tvAuthText;

  private SelectorFilterAuthViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBtn, @NonNull ImageView ivImage, @NonNull ImageView ivVipState,
      @NonNull TextView tvAuthText) {
    this.rootView = rootView;
    this.clBtn = clBtn;
    this.ivImage = ivImage;
    this.ivVipState = ivVipState;
    this.tvAuthText = tvAuthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorFilterAuthViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, since no container is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorFilterAuthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; with
    // true the inflater would return parent.
    View root = inflater.inflate(R.layout.selector_filter_auth_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorFilterAuthViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.cl_btn;
      ConstraintLayout clBtn = rootView.findViewById(id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_state;
      ImageView ivVipState = rootView.findViewById(id);
      if (ivVipState == null) {
        break missingId;
      }

      id = R.id.tv_auth_text;
      TextView tvAuthText = rootView.findViewById(id);
      if (tvAuthText == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a root of another class raises
      // ClassCastException here.
      return new SelectorFilterAuthViewBinding((FrameLayout) rootView, clBtn, ivImage, ivVipState,
          tvAuthText);
    }
    // id holds the id of the lookup that failed, because each one is assigned just before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
