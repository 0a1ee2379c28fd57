/*
 * Binds the avatar-change dialog layout, rooted at a ConstraintLayout, to eight typed children:
 * four ImageViews, a LinearLayout and three TextViews. The inflate overloads create the tree from
 * layout_user_info_select_avatar_dialog and hand it to bind. Bind checks the eight IDs in a fixed
 * order; it returns a binding only when all are present and otherwise throws on the first missing
 * one. Callers keep the binding, place the layout through getRoot and reach the children through
 * the public fields.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

/**
 * <p>
 * 类描述：修改头像弹窗
 * </p>
 */
public final class LayoutUserInfoSelectAvatarDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivNotHuman;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivTogether;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTakePicture;

  private LayoutUserInfoSelectAvatarDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBlur, @NonNull ImageView ivNotHuman, @NonNull ImageView ivOk,
      @NonNull ImageView ivTogether, @NonNull LinearLayout llTopLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvGallery, @NonNull TextView tvTakePicture) {
    this.rootView = rootView;
    this.ivBlur = ivBlur;
    this.ivNotHuman = ivNotHuman;
    this.ivOk = ivOk;
    this.ivTogether = ivTogether;
    this.llTopLayout = llTopLayout;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvTakePicture = tvTakePicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoSelectAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoSelectAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root itself rather than the parent. Attachment, if
    // asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_user_info_select_avatar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoSelectAvatarDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps out to report its ID.
    int id;
    missingId: {
      // Lookup order matters only for the error. For example, with iv_ok and tv_gallery both
      // missing, iv_ok is reported, because the block is left before tv_gallery is looked up.
      id = R.id.iv_blur;
      ImageView ivBlur = rootView.findViewById(id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_not_human;
      ImageView ivNotHuman = rootView.findViewById(id);
      if (ivNotHuman == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_together;
      ImageView ivTogether = rootView.findViewById(id);
      if (ivTogether == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = rootView.findViewById(id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = rootView.findViewById(id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      TextView tvTakePicture = rootView.findViewById(id);
      if (tvTakePicture == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutUserInfoSelectAvatarDialogBinding((ConstraintLayout) rootView, ivBlur,
          ivNotHuman, ivOk, ivTogether, llTopLayout, tvCancel, tvGallery, tvTakePicture);
    }
    // The message carries the full resource name read from the tree's Resources, not the bare int
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
