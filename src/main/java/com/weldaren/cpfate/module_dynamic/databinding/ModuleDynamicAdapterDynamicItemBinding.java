/*
 * Binds an already inflated list-item layout for a dynamic post and exposes its views as typed
 * final fields. bind is the entry point. It searches the given root for nineteen child ids in a
 * fixed order. Only when every id is found does it cast the root to ConstraintLayout and pass all
 * views to the private constructor. The first id that returns null stops the search and becomes a
 * NullPointerException naming that resource, so a partly filled binding is never returned.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.DiscussionAvatarView;
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView;
import com.weldaren.cpfate.lib_common.widget.UserBasicInfoView;
import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView;
import com.weldaren.cpfate.module_dynamic.R;

/**
 * Holds one reference per bound child plus the root. All of them are final and set once by the
 * constructor, so they point at the views that existed when bind ran.
 */
public final class ModuleDynamicAdapterDynamicItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which is the accessor the ViewBinding interface
   * offers to callers that know only the interface type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLikeBtn;

  @NonNull
  public final ConstraintLayout clMsgBtn;

  @NonNull
  public final DiscussionAvatarView discussAvatarView;

  @NonNull
  public final DynamicImageVideoView imageVideoView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMoreBtn;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLikeNumText;

  @NonNull
  public final TextView tvLocationText;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvOnlyOwn;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvUserAttr;

  @NonNull
  public final UserBasicInfoView userBasicInfoView;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. The parameter order must match bind's return statement: many parameters share a type, so
   * a swap would still compile and wire the wrong view.
   */
  private ModuleDynamicAdapterDynamicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLikeBtn, @NonNull ConstraintLayout clMsgBtn,
      @NonNull DiscussionAvatarView discussAvatarView, @NonNull DynamicImageVideoView imageVideoView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivLocation,
      @NonNull ImageView ivMoreBtn, @NonNull ImageView ivMsg, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvLikeNum, @NonNull TextView tvLikeNumText,
      @NonNull TextView tvLocationText, @NonNull TextView tvMsgNum, @NonNull TextView tvOnlyOwn,
      @NonNull TextView tvSpace, @NonNull TextView tvUserAttr,
      @NonNull UserBasicInfoView userBasicInfoView) {
    this.rootView = rootView;
    this.clLikeBtn = clLikeBtn;
    this.clMsgBtn = clMsgBtn;
    this.discussAvatarView = discussAvatarView;
    this.imageVideoView = imageVideoView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivLocation = ivLocation;
    this.ivMoreBtn = ivMoreBtn;
    this.ivMsg = ivMsg;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvLikeNum = tvLikeNum;
    this.tvLikeNumText = tvLikeNumText;
    this.tvLocationText = tvLocationText;
    this.tvMsgNum = tvMsgNum;
    this.tvOnlyOwn = tvOnlyOwn;
    this.tvSpace = tvSpace;
    this.tvUserAttr = tvUserAttr;
    this.userBasicInfoView = userBasicInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's own root, because findViewById searches that view and its
   * descendants. An unrelated view fails at the first id it lacks and throws.
   */
  @NonNull
  public static ModuleDynamicAdapterDynamicItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    // Each null check breaks out of the labeled block with id still holding the failed lookup, and
    // the only normal exit is the return at its end. For example, if tv_content is missing, the
    // first nine lookups succeed and id is left at R.id.tv_content. The message then ends in that
    // id's resource name, such as package:id/tv_content.
    missingId: {
      id = R.id.cl_like_btn;
      // Assigning the generic findViewById result narrows it to the declared type. A view that
      // exists under this id but has another class fails here with ClassCastException instead of
      // being reported as missing.
      ConstraintLayout clLikeBtn = rootView.findViewById(id);
      if (clLikeBtn == null) {
        break missingId;
      }

      id = R.id.cl_msg_btn;
      ConstraintLayout clMsgBtn = rootView.findViewById(id);
      if (clMsgBtn == null) {
        break missingId;
      }

      id = R.id.discuss_avatar_view;
      DiscussionAvatarView discussAvatarView = rootView.findViewById(id);
      if (discussAvatarView == null) {
        break missingId;
      }

      id = R.id.image_video_view;
      DynamicImageVideoView imageVideoView = rootView.findViewById(id);
      if (imageVideoView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_more_btn;
      ImageView ivMoreBtn = rootView.findViewById(id);
      if (ivMoreBtn == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num_text;
      TextView tvLikeNumText = rootView.findViewById(id);
      if (tvLikeNumText == null) {
        break missingId;
      }

      id = R.id.tv_location_text;
      TextView tvLocationText = rootView.findViewById(id);
      if (tvLocationText == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      TextView tvMsgNum = rootView.findViewById(id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_only_own;
      TextView tvOnlyOwn = rootView.findViewById(id);
      if (tvOnlyOwn == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_user_attr;
      TextView tvUserAttr = rootView.findViewById(id);
      if (tvUserAttr == null) {
        break missingId;
      }

      id = R.id.user_basic_info_view;
      UserBasicInfoView userBasicInfoView = rootView.findViewById(id);
      if (userBasicInfoView == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed. A root that is not a
      // ConstraintLayout therefore yields ClassCastException rather than the missing-view message.
      return new ModuleDynamicAdapterDynamicItemBinding((ConstraintLayout) rootView, clLikeBtn,
          clMsgBtn, discussAvatarView, imageVideoView, ivAvatar, ivLike, ivLocation, ivMoreBtn,
          ivMsg, tvContent, tvCreateTime, tvLikeNum, tvLikeNumText, tvLocationText, tvMsgNum,
          tvOnlyOwn, tvSpace, tvUserAttr, userBasicInfoView);
    }
    // Reached only through a break. getResourceName turns the failed integer id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these ids fails as soon as it is bound, not later when the field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
