/*
 * Holds typed references to the twenty-two child views of the adapter_dynamic_item layout, whose
 * root is a ConstraintLayout. Callers get an instance from an inflate overload, which inflates the
 * layout and hands it to bind, or from bind on a tree inflated elsewhere. bind looks up the views
 * by id in a fixed order and stops at the first one absent, throwing a NullPointerException that
 * names it. Otherwise the private constructor stores every reference, and since no field changes
 * afterwards, one instance stays tied to one inflated tree.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;
import com.weldaren.cpfate.lib_common.widget.DiscussionAvatarView;
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView;
import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView;

/**
 * Every public field is final and filled from a successful lookup, so code using an instance can
 * read any view without null checks.
 */
public final class AdapterDynamicItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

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
  public final ImageFilterView ivCommentAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMoreBtn;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final TextView tvCommentInputBtn;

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
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOnlyOwn;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvUserAttr;

  /**
   * Private, and its parameter order must match the call in bind. Most parameters share the
   * TextView or ImageView type, so swapping two would still compile but would bind the wrong view
   * to a field.
   */
  private AdapterDynamicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clLikeBtn,
      @NonNull ConstraintLayout clMsgBtn, @NonNull DiscussionAvatarView discussAvatarView,
      @NonNull DynamicImageVideoView imageVideoView, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView ivCommentAvatar, @NonNull ImageView ivLike,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMoreBtn, @NonNull ImageView ivMsg,
      @NonNull TextView tvCommentInputBtn, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvLikeNum, @NonNull TextView tvLikeNumText,
      @NonNull TextView tvLocationText, @NonNull TextView tvMsgNum, @NonNull TextView tvNickName,
      @NonNull TextView tvOnlyOwn, @NonNull TextView tvSpace, @NonNull TextView tvUserAttr) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clLikeBtn = clLikeBtn;
    this.clMsgBtn = clMsgBtn;
    this.discussAvatarView = discussAvatarView;
    this.imageVideoView = imageVideoView;
    this.ivAvatar = ivAvatar;
    this.ivCommentAvatar = ivCommentAvatar;
    this.ivLike = ivLike;
    this.ivLocation = ivLocation;
    this.ivMoreBtn = ivMoreBtn;
    this.ivMsg = ivMsg;
    this.tvCommentInputBtn = tvCommentInputBtn;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvLikeNum = tvLikeNum;
    this.tvLikeNumText = tvLikeNumText;
    this.tvLocationText = tvLocationText;
    this.tvMsgNum = tvMsgNum;
    this.tvNickName = tvNickName;
    this.tvOnlyOwn = tvOnlyOwn;
    this.tvSpace = tvSpace;
    this.tvUserAttr = tvUserAttr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. A non-null parent still supplies layout
    // params, and attachment happens below only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes after the root has
    // already joined parent.
    return bind(root);
  }

  /**
   * Expects the root of an adapter_dynamic_item tree; if that root is not a ConstraintLayout, the
   * cast in the final return throws ClassCastException.
   */
  @NonNull
  public static AdapterDynamicItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // A break leaves this block and skips the return. For example, if tv_nick_name is absent, the
    // eighteen lookups before it succeed, id becomes R.id.tv_nick_name, and the message names
    // tv_nick_name even if tv_only_own, tv_space or tv_user_attr are also absent.
    missingId: {
      id = R.id.cl_comment;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // with this id but of an unrelated class throws ClassCastException here instead of being
      // treated as missing.
      ConstraintLayout clComment = rootView.findViewById(id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_like_btn;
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

      id = R.id.iv_comment_avatar;
      ImageFilterView ivCommentAvatar = rootView.findViewById(id);
      if (ivCommentAvatar == null) {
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

      id = R.id.tv_comment_input_btn;
      TextView tvCommentInputBtn = rootView.findViewById(id);
      if (tvCommentInputBtn == null) {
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

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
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

      // Reached only after all twenty-two lookups return non-null. The arguments follow the
      // constructor's parameter list exactly.
      return new AdapterDynamicItemBinding((ConstraintLayout) rootView, clComment, clLikeBtn,
          clMsgBtn, discussAvatarView, imageVideoView, ivAvatar, ivCommentAvatar, ivLike,
          ivLocation, ivMoreBtn, ivMsg, tvCommentInputBtn, tvContent, tvCreateTime, tvLikeNum,
          tvLikeNumText, tvLocationText, tvMsgNum, tvNickName, tvOnlyOwn, tvSpace, tvUserAttr);
    }
    // Turns the id left by the failed check into its resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting a NullPointerException keeps the NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
