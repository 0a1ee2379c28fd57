/*
 * Binds the item_msg_hello layout: an avatar image, five text views and the included
 * layout_sex_logo section, all under a ConstraintLayout root. The included section is found as a
 * plain View and handed to LayoutSexLogoBinding.bind, so its own children are checked inside that
 * call. Callers reach every view through final fields once inflate or bind returns. Any missing id
 * ends in a NullPointerException naming it.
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

public final class ItemMsgHelloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * A binding for the included layout, not a View; its root view is reached through
   * layoutSexLogo.getRoot().
   */
  @NonNull
  public final LayoutSexLogoBinding layoutSexLogo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHelloBubbles;

  @NonNull
  public final TextView tvSpendDiamond;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUsername;

  private ItemMsgHelloBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LayoutSexLogoBinding layoutSexLogo, @NonNull TextView tvDate,
      @NonNull TextView tvHelloBubbles, @NonNull TextView tvSpendDiamond,
      @NonNull TextView tvUserInfo, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutSexLogo = layoutSexLogo;
    this.tvDate = tvDate;
    this.tvHelloBubbles = tvHelloBubbles;
    this.tvSpendDiamond = tvSpendDiamond;
    this.tvUserInfo = tvUserInfo;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgHelloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached, so bind receives
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_msg_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgHelloBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Found only as a View because its children are bound by LayoutSexLogoBinding below, which
      // casts it to ConstraintLayout.
      id = R.id.layout_sex_logo;
      View layoutSexLogo = rootView.findViewById(id);
      if (layoutSexLogo == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if iv_logo1, iv_logo2 or
      // tv_comment_owner is missing, before tv_date and the later ids are checked. So with both
      // tv_date and iv_logo2 absent, the error names iv_logo2.
      LayoutSexLogoBinding binding_layoutSexLogo = LayoutSexLogoBinding.bind(layoutSexLogo);

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hello_bubbles;
      TextView tvHelloBubbles = rootView.findViewById(id);
      if (tvHelloBubbles == null) {
        break missingId;
      }

      id = R.id.tv_spend_diamond;
      TextView tvSpendDiamond = rootView.findViewById(id);
      if (tvSpendDiamond == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemMsgHelloBinding((ConstraintLayout) rootView, ivAvatar,
          binding_layoutSexLogo, tvDate, tvHelloBubbles, tvSpendDiamond, tvUserInfo, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
