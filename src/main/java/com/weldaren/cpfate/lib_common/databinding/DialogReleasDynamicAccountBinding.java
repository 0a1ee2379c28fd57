/*
 * Binds the dialog_releas_dynamic_account layout, a FrameLayout root with two ImageViews and four
 * TextViews, to typed final fields. Either inflate overload inflates the layout and hands the root
 * to bind. bind resolves the six children by ID in a fixed order and only constructs an instance
 * when all are present, so callers can use every field without null checks. No listeners, text or
 * images are set here; the fields are plain references.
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
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class DialogReleasDynamicAccountBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to FrameLayout, so a root of another class fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCenterImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDiamondUnlock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipUnlock;

  private DialogReleasDynamicAccountBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCenterImage, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull TextView tvDiamondUnlock, @NonNull TextView tvTitle,
      @NonNull TextView tvVipUnlock) {
    this.rootView = rootView;
    this.ivCenterImage = ivCenterImage;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvDiamondUnlock = tvDiamondUnlock;
    this.tvTitle = tvTitle;
    this.tvVipUnlock = tvVipUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root is left unattached and its layout params are not resolved against
   * any container.
   */
  @NonNull
  public static DialogReleasDynamicAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; inflation
   * itself never attaches, so the view is added exactly once.
   */
  @NonNull
  public static DialogReleasDynamicAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_releas_dynamic_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleasDynamicAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order is iv_center_image, iv_close, tv_content, tv_diamond_unlock, tv_title,
    // tv_vip_unlock. If iv_close and tv_title are both absent, only iv_close is reported.
    missingId: {
      id = R.id.iv_center_image;
      // Assigning to ImageView casts the found view, so a matching ID on a view of another class
      // throws ClassCastException here.
      ImageView ivCenterImage = rootView.findViewById(id);
      if (ivCenterImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_diamond_unlock;
      TextView tvDiamondUnlock = rootView.findViewById(id);
      if (tvDiamondUnlock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_unlock;
      TextView tvVipUnlock = rootView.findViewById(id);
      if (tvVipUnlock == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new DialogReleasDynamicAccountBinding((FrameLayout) rootView, ivCenterImage, ivClose,
          tvContent, tvDiamondUnlock, tvTitle, tvVipUnlock);
    }
    // Looks the failing id up in the root's resources so the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
