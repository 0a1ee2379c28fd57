/*
 * Binds the item_interactive_msg layout, a LinearLayout root, to eight typed child views: two
 * ShapeableImageViews, an ImageView, four TextViews and a UserBasicInfoView. Both inflate
 * overloads lead into bind, which resolves the ids one by one in field order. bind stops at the
 * first absent view and throws a NullPointerException carrying that id's resource name. Once bind
 * returns, every field is final and non-null, so callers can read them without checks.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.netease.nim.uikit.R;
import com.weldaren.cpfate.lib_common.widget.UserBasicInfoView;

public final class ItemInteractiveMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivMsgAvatar;

  @NonNull
  public final ShapeableImageView ivRightPicture;

  @NonNull
  public final ImageView ivVideoPlayIcon;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvPieceContent;

  @NonNull
  public final TextView tvShowInfo;

  @NonNull
  public final UserBasicInfoView userBasicInfoView;

  private ItemInteractiveMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivMsgAvatar, @NonNull ShapeableImageView ivRightPicture,
      @NonNull ImageView ivVideoPlayIcon, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgTime, @NonNull TextView tvPieceContent, @NonNull TextView tvShowInfo,
      @NonNull UserBasicInfoView userBasicInfoView) {
    this.rootView = rootView;
    this.ivMsgAvatar = ivMsgAvatar;
    this.ivRightPicture = ivRightPicture;
    this.ivVideoPlayIcon = ivVideoPlayIcon;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvPieceContent = tvPieceContent;
    this.tvShowInfo = tvShowInfo;
    this.userBasicInfoView = userBasicInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container shapes the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding to parent below, keeps the return value pointing at
    // the inflated root instead of parent.
    View root = inflater.inflate(R.layout.item_interactive_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each assignment to id comes before its findViewById, so on a break id names the view just
      // searched for.
      id = R.id.iv_msg_avatar;
      ShapeableImageView ivMsgAvatar = rootView.findViewById(id);
      if (ivMsgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_picture;
      ShapeableImageView ivRightPicture = rootView.findViewById(id);
      if (ivRightPicture == null) {
        break missingId;
      }

      id = R.id.iv_video_play_icon;
      ImageView ivVideoPlayIcon = rootView.findViewById(id);
      if (ivVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = rootView.findViewById(id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_piece_content;
      TextView tvPieceContent = rootView.findViewById(id);
      if (tvPieceContent == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      TextView tvShowInfo = rootView.findViewById(id);
      if (tvShowInfo == null) {
        break missingId;
      }

      id = R.id.user_basic_info_view;
      // findViewById is generic, so the cast to UserBasicInfoView happens at this assignment. It
      // throws ClassCastException, rather than breaking out, if the view under this id is of
      // another class.
      UserBasicInfoView userBasicInfoView = rootView.findViewById(id);
      if (userBasicInfoView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when all eight children were found.
      return new ItemInteractiveMsgBinding((LinearLayout) rootView, ivMsgAvatar, ivRightPicture,
          ivVideoPlayIcon, tvMsgContent, tvMsgTime, tvPieceContent, tvShowInfo, userBasicInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
