/*
 * Holds typed references to the views of the activity_picture_gallery layout, so callers can reach
 * them without looking each one up again. Callers get an instance from an inflate overload, which
 * inflates the layout and passes the tree to bind, or by calling bind on a tree inflated
 * elsewhere. bind looks up the sixteen required child views by id in a fixed order. It then builds
 * the holder through the private constructor, or throws an exception that names the first id it
 * could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.lib_common.R;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_common.widget.DiscussionAvatarView;
import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView;

/**
 * Instances come only from bind, so every public field refers to a view already found under the
 * root. The fields are final, so an instance stays tied to that one view tree.
 */
public final class ActivityPictureGalleryBinding implements ViewBinding {
  /**
   * The top view of the layout; it is kept private and reached through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clLikeBtn;

  @NonNull
  public final ConstraintLayout clMsgBtn;

  @NonNull
  public final DiscussionAvatarView discussAvatarView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout llLocationTime;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final ExpandableTextView tvComment;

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
  public final ViewPager2 vpPictures;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null. Parameter order must match the call in bind, because many parameters share a type
   * and a swap would still compile.
   */
  private ActivityPictureGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clLikeBtn,
      @NonNull ConstraintLayout clMsgBtn, @NonNull DiscussionAvatarView discussAvatarView,
      @NonNull ImageView ivLike, @NonNull ImageView ivLocation, @NonNull ImageView ivMsg,
      @NonNull LinearLayout llLocationTime, @NonNull CommonTitleView titleLayout,
      @NonNull ExpandableTextView tvComment, @NonNull TextView tvCreateTime,
      @NonNull TextView tvLikeNum, @NonNull TextView tvLikeNumText,
      @NonNull TextView tvLocationText, @NonNull TextView tvMsgNum, @NonNull ViewPager2 vpPictures) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clLikeBtn = clLikeBtn;
    this.clMsgBtn = clMsgBtn;
    this.discussAvatarView = discussAvatarView;
    this.ivLike = ivLike;
    this.ivLocation = ivLocation;
    this.ivMsg = ivMsg;
    this.llLocationTime = llLocationTime;
    this.titleLayout = titleLayout;
    this.tvComment = tvComment;
    this.tvCreateTime = tvCreateTime;
    this.tvLikeNum = tvLikeNum;
    this.tvLikeNumText = tvLikeNumText;
    this.tvLocationText = tvLocationText;
    this.tvMsgNum = tvMsgNum;
    this.vpPictures = vpPictures;
  }

  /**
   * Returns the exact view that bind received, narrowed to ConstraintLayout by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives no parent, so the inflated root gets no layout params from one and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityPictureGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, while a non-null parent
    // still supplies layout params for the root. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_picture_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown when the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Expects the root of an activity_picture_gallery tree; if that root is not a ConstraintLayout,
   * the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityPictureGalleryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a check fails it still holds the id of the view that
    // was missing.
    int id;
    // Any break leaves this labeled block and skips the return, so the code after the block runs
    // only for a missing view. For example, if cl_like_btn is absent, clBottom is found, id
    // becomes R.id.cl_like_btn, the null check breaks, and the message names cl_like_btn even if
    // later views are also absent.
    missingId: {
      id = R.id.cl_bottom;
      // findViewById searches rootView and all its descendants, so a required view may sit at any
      // depth.
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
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

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ll_location_time;
      LinearLayout llLocationTime = rootView.findViewById(id);
      if (llLocationTime == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      ExpandableTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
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

      id = R.id.vp_pictures;
      ViewPager2 vpPictures = rootView.findViewById(id);
      if (vpPictures == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new ActivityPictureGalleryBinding((ConstraintLayout) rootView, clBottom, clLikeBtn,
          clMsgBtn, discussAvatarView, ivLike, ivLocation, ivMsg, llLocationTime, titleLayout,
          tvComment, tvCreateTime, tvLikeNum, tvLikeNumText, tvLocationText, tvMsgNum, vpPictures);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which keeps the NonNull promise on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
