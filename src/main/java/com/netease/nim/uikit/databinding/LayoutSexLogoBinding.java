/*
 * Binds the layout_sex_logo layout: two images and a text view under a ConstraintLayout root. It
 * is used both on its own through inflate and nested, where ItemMsgHelloBinding finds the included
 * view and passes it to bind. bind checks iv_logo1, iv_logo2 and tv_comment_owner in that order
 * and throws a NullPointerException naming the first missing one.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;

public final class LayoutSexLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final TextView tvCommentOwner;

  private LayoutSexLogoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo1,
      @NonNull ImageView ivLogo2, @NonNull TextView tvCommentOwner) {
    this.rootView = rootView;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.tvCommentOwner = tvCommentOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSexLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSexLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attaching is left to the next step. With
    // attachToParent true, a null parent fails there.
    View root = inflater.inflate(R.layout.layout_sex_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSexLogoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // When called from ItemMsgHelloBinding, a failure here propagates out of that outer bind with
    // one of these three ids in the message.
    missingId: {
      id = R.id.iv_logo1;
      ImageView ivLogo1 = rootView.findViewById(id);
      if (ivLogo1 == null) {
        break missingId;
      }

      id = R.id.iv_logo2;
      ImageView ivLogo2 = rootView.findViewById(id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.tv_comment_owner;
      TextView tvCommentOwner = rootView.findViewById(id);
      if (tvCommentOwner == null) {
        break missingId;
      }

      // Cast last, so a root that is not a ConstraintLayout but has all three children fails with
      // ClassCastException.
      return new LayoutSexLogoBinding((ConstraintLayout) rootView, ivLogo1, ivLogo2,
          tvCommentOwner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
