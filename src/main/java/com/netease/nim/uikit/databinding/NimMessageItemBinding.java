/*
 * Maps the nim_message_item layout, rooted in a ConstraintLayout, onto twenty-five typed view
 * fields. These include left and right HeadImageView portraits and their ConstraintLayout holders,
 * nickname, time, reply and tip TextViews, several ImageViews, a ProgressBar, an AppCompatCheckBox
 * and nested body, content and extension containers. The inflate overloads build the tree and pass
 * it to bind. bind looks up every id in a fixed order and, only if all are present, casts the root
 * and calls the private constructor. The first absent id aborts bind with a NullPointerException
 * naming it, so callers never get a binding with a null field.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public final class NimMessageItemBinding implements ViewBinding {
  /**
   * Unlike the root fields of the other bindings here, this root is a ConstraintLayout, and it is
   * obtained by the cast in bind rather than by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier; bind still requires a view with this id and fails without it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * bind requires both the left and the right variant of each paired view, so the layout must
   * declare both sides.
   */
  @NonNull
  public final ConstraintLayout cvAvatarLeft;

  @NonNull
  public final ConstraintLayout cvAvatarRight;

  @NonNull
  public final ImageView ivUserVipLeft;

  @NonNull
  public final ImageView ivUserVipRight;

  //右侧消息 消息状态
  @NonNull
  public final ImageView messageItemAlert;

  @NonNull
  public final LinearLayout messageItemBody;

  @NonNull
  public final FrameLayout messageItemBodyLayout;

  @NonNull
  public final LinearLayout messageItemContainerWithReplyTip;

  @NonNull
  public final FrameLayout messageItemContent;

  @NonNull
  public final LinearLayout messageItemExtension;

  @NonNull
  public final FrameLayout messageItemExtensionLayout;

  /**
   * An AppCompatCheckBox keeps its checked state in the view itself; this class stores no
   * selection state of its own.
   */
  @NonNull
  public final AppCompatCheckBox messageItemMultiCheckBox;

  @NonNull
  public final ImageView messageItemNameIcon;

  @NonNull
  public final LinearLayout messageItemNameLayout;

  @NonNull
  public final TextView messageItemNickname;

  //消息pin状态
  @NonNull
  public final ImageView messageItemPin;

  @NonNull
  public final HeadImageView messageItemPortraitLeft;

  @NonNull
  public final HeadImageView messageItemPortraitRight;

  //右侧消息 发送中状态
  @NonNull
  public final ProgressBar messageItemProgress;

  @NonNull
  public final TextView messageItemReply;

  //消息时间
  @NonNull
  public final TextView messageItemTime;

  //右侧消息 被对方拉黑
  @NonNull
  public final TextView messageItemTipLocalBlock;

  //右侧消息 未读标记
  @NonNull
  public final TextView teamAckMsg;

  //回复的消息
  @NonNull
  public final TextView tvReplyTipAboveMsg;

  /**
   * Private: only bind creates instances, after all twenty-five lookups have succeeded.
   */
  private NimMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout cvAvatarLeft, @NonNull ConstraintLayout cvAvatarRight,
      @NonNull ImageView ivUserVipLeft, @NonNull ImageView ivUserVipRight,
      @NonNull ImageView messageItemAlert, @NonNull LinearLayout messageItemBody,
      @NonNull FrameLayout messageItemBodyLayout,
      @NonNull LinearLayout messageItemContainerWithReplyTip,
      @NonNull FrameLayout messageItemContent, @NonNull LinearLayout messageItemExtension,
      @NonNull FrameLayout messageItemExtensionLayout,
      @NonNull AppCompatCheckBox messageItemMultiCheckBox,
      @NonNull ImageView messageItemNameIcon, @NonNull LinearLayout messageItemNameLayout,
      @NonNull TextView messageItemNickname, @NonNull ImageView messageItemPin,
      @NonNull HeadImageView messageItemPortraitLeft,
      @NonNull HeadImageView messageItemPortraitRight, @NonNull ProgressBar messageItemProgress,
      @NonNull TextView messageItemReply, @NonNull TextView messageItemTime,
      @NonNull TextView messageItemTipLocalBlock, @NonNull TextView teamAckMsg,
      @NonNull TextView tvReplyTipAboveMsg) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cvAvatarLeft = cvAvatarLeft;
    this.cvAvatarRight = cvAvatarRight;
    this.ivUserVipLeft = ivUserVipLeft;
    this.ivUserVipRight = ivUserVipRight;
    this.messageItemAlert = messageItemAlert;
    this.messageItemBody = messageItemBody;
    this.messageItemBodyLayout = messageItemBodyLayout;
    this.messageItemContainerWithReplyTip = messageItemContainerWithReplyTip;
    this.messageItemContent = messageItemContent;
    this.messageItemExtension = messageItemExtension;
    this.messageItemExtensionLayout = messageItemExtensionLayout;
    this.messageItemMultiCheckBox = messageItemMultiCheckBox;
    this.messageItemNameIcon = messageItemNameIcon;
    this.messageItemNameLayout = messageItemNameLayout;
    this.messageItemNickname = messageItemNickname;
    this.messageItemPin = messageItemPin;
    this.messageItemPortraitLeft = messageItemPortraitLeft;
    this.messageItemPortraitRight = messageItemPortraitRight;
    this.messageItemProgress = messageItemProgress;
    this.messageItemReply = messageItemReply;
    this.messageItemTime = messageItemTime;
    this.messageItemTipLocalBlock = messageItemTipLocalBlock;
    this.teamAckMsg = teamAckMsg;
    this.tvReplyTipAboveMsg = tvReplyTipAboveMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row root is not attached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater derive LayoutParams for the root from the container, while
    // attachToRoot false keeps the root detached until the optional addView below.
    View root = inflater.inflate(R.layout.nim_message_item, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks from this block to the throw; id is overwritten right before each
    // lookup, so the reported id is the one that just failed.
    missingId: {
      id = R.id.barrier;
      // findViewById is generic, so each assignment casts to the local's declared type; a view of
      // a different class under that id throws ClassCastException instead of being reported as
      // missing.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cv_avatar_left;
      ConstraintLayout cvAvatarLeft = rootView.findViewById(id);
      if (cvAvatarLeft == null) {
        break missingId;
      }

      id = R.id.cv_avatar_right;
      ConstraintLayout cvAvatarRight = rootView.findViewById(id);
      if (cvAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_user_vip_left;
      ImageView ivUserVipLeft = rootView.findViewById(id);
      if (ivUserVipLeft == null) {
        break missingId;
      }

      id = R.id.iv_user_vip_right;
      ImageView ivUserVipRight = rootView.findViewById(id);
      if (ivUserVipRight == null) {
        break missingId;
      }

      id = R.id.message_item_alert;
      ImageView messageItemAlert = rootView.findViewById(id);
      if (messageItemAlert == null) {
        break missingId;
      }

      id = R.id.message_item_body;
      LinearLayout messageItemBody = rootView.findViewById(id);
      if (messageItemBody == null) {
        break missingId;
      }

      id = R.id.message_item_body_layout;
      FrameLayout messageItemBodyLayout = rootView.findViewById(id);
      if (messageItemBodyLayout == null) {
        break missingId;
      }

      id = R.id.message_item_container_with_reply_tip;
      LinearLayout messageItemContainerWithReplyTip = rootView.findViewById(id);
      if (messageItemContainerWithReplyTip == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      FrameLayout messageItemContent = rootView.findViewById(id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_extension;
      LinearLayout messageItemExtension = rootView.findViewById(id);
      if (messageItemExtension == null) {
        break missingId;
      }

      id = R.id.message_item_extension_layout;
      FrameLayout messageItemExtensionLayout = rootView.findViewById(id);
      if (messageItemExtensionLayout == null) {
        break missingId;
      }

      // The view under message_item_multi_check_box must be an AppCompatCheckBox or a subclass, or
      // the assignment fails with ClassCastException.
      id = R.id.message_item_multi_check_box;
      AppCompatCheckBox messageItemMultiCheckBox = rootView.findViewById(id);
      if (messageItemMultiCheckBox == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon;
      ImageView messageItemNameIcon = rootView.findViewById(id);
      if (messageItemNameIcon == null) {
        break missingId;
      }

      id = R.id.message_item_name_layout;
      LinearLayout messageItemNameLayout = rootView.findViewById(id);
      if (messageItemNameLayout == null) {
        break missingId;
      }

      id = R.id.message_item_nickname;
      TextView messageItemNickname = rootView.findViewById(id);
      if (messageItemNickname == null) {
        break missingId;
      }

      id = R.id.message_item_pin;
      ImageView messageItemPin = rootView.findViewById(id);
      if (messageItemPin == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_left;
      // The same cast rule applies here: the view under message_item_portrait_left must be a
      // HeadImageView or a subclass.
      HeadImageView messageItemPortraitLeft = rootView.findViewById(id);
      if (messageItemPortraitLeft == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_right;
      HeadImageView messageItemPortraitRight = rootView.findViewById(id);
      if (messageItemPortraitRight == null) {
        break missingId;
      }

      id = R.id.message_item_progress;
      ProgressBar messageItemProgress = rootView.findViewById(id);
      if (messageItemProgress == null) {
        break missingId;
      }

      id = R.id.message_item_reply;
      TextView messageItemReply = rootView.findViewById(id);
      if (messageItemReply == null) {
        break missingId;
      }

      id = R.id.message_item_time;
      TextView messageItemTime = rootView.findViewById(id);
      if (messageItemTime == null) {
        break missingId;
      }

      id = R.id.message_item_tip_local_block;
      TextView messageItemTipLocalBlock = rootView.findViewById(id);
      if (messageItemTipLocalBlock == null) {
        break missingId;
      }

      id = R.id.team_ack_msg;
      TextView teamAckMsg = rootView.findViewById(id);
      if (teamAckMsg == null) {
        break missingId;
      }

      id = R.id.tv_reply_tip_above_msg;
      TextView tvReplyTipAboveMsg = rootView.findViewById(id);
      if (tvReplyTipAboveMsg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type passes every id check and then fails with ClassCastException.
      return new NimMessageItemBinding((ConstraintLayout) rootView, barrier, cvAvatarLeft,
          cvAvatarRight, ivUserVipLeft, ivUserVipRight, messageItemAlert, messageItemBody,
          messageItemBodyLayout, messageItemContainerWithReplyTip, messageItemContent,
          messageItemExtension, messageItemExtensionLayout, messageItemMultiCheckBox,
          messageItemNameIcon, messageItemNameLayout, messageItemNickname, messageItemPin,
          messageItemPortraitLeft, messageItemPortraitRight, messageItemProgress, messageItemReply,
          messageItemTime, messageItemTipLocalBlock, teamAckMsg, tvReplyTipAboveMsg);
    }
    // Example: if only tv_reply_tip_above_msg is absent, the twenty-four earlier lookups succeed,
    // id equals R.id.tv_reply_tip_above_msg, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view surfaces as a NullPointerException when bind runs, rather than on the first
    // later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
