/*
 * Gives typed access to the views of the unlock social account dialog layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which finds six children by id in a fixed
 * order. Only then does it call the private constructor, so every public field holds a non-null
 * view. The first child that cannot be found aborts with a NullPointerException carrying that id's
 * resource name.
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

public final class ModulePersonalDialogUnlockSocialAccountBinding implements ViewBinding {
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

  private ModulePersonalDialogUnlockSocialAccountBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCenterImage, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull TextView tvDiamondUnlock, @NonNull TextView tvTitle, @NonNull TextView tvVipUnlock) {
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

  @NonNull
  public static ModulePersonalDialogUnlockSocialAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalDialogUnlockSocialAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root rather than the parent;
    // attaching, if asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.module_personal_dialog_unlock_social_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalDialogUnlockSocialAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // findViewById searches the root and its descendants and returns the first match, so if two
      // views shared iv_center_image the first one met would be bound.
      id = R.id.iv_center_image;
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

      return new ModulePersonalDialogUnlockSocialAccountBinding((FrameLayout) rootView,
          ivCenterImage, ivClose, tvContent, tvDiamondUnlock, tvTitle, tvVipUnlock);
    }
    // id still holds the value set just before the failing lookup, since each assignment comes
    // right before its findViewById call; getResourceName turns it into a package:id/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
