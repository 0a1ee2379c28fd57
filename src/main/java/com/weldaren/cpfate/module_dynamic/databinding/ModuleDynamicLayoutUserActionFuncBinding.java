/*
 * Binds a post's action column: an avatar, and add, chat, gift, like and reply buttons. It also
 * holds the LinearLayout for each of chat, gifts, like and reply, and text views for the chat
 * label and the gift, like and reply counts. bind looks up fourteen ids in a fixed order and
 * builds the binding only when all of them resolve. Otherwise it throws a NullPointerException
 * naming the first absent id. The like button is a LikeButton and the avatar a Material
 * ShapeableImageView.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.like.LikeButton;
import com.weldaren.cpfate.module_dynamic.R;

public final class ModuleDynamicLayoutUserActionFuncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView chatButton;

  @NonNull
  public final AppCompatImageView giftButton;

  /**
   * Typed as LikeButton rather than AppCompatImageView, so the layout must declare that class for
   * iv_user_like.
   */
  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final AppCompatImageView replyButton;

  @NonNull
  public final LinearLayout chatLayout;

  /**
   * Named after the ll_gifs id, while the matching button and count fields use gift.
   */
  @NonNull
  public final LinearLayout gifsLayout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView replyCount;

  /**
   * The constructor is private, so bind is the only path that creates an instance, and each of the
   * fourteen fields is non-null once it returns.
   */
  private ModuleDynamicLayoutUserActionFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatImageView addButton,
      @NonNull AppCompatImageView chatButton, @NonNull AppCompatImageView giftButton,
      @NonNull LikeButton likeButton, @NonNull AppCompatImageView replyButton,
      @NonNull LinearLayout chatLayout, @NonNull LinearLayout gifsLayout,
      @NonNull LinearLayout likeLayout, @NonNull LinearLayout replyLayout,
      @NonNull TextView chatText, @NonNull TextView giftCount, @NonNull TextView likeCount,
      @NonNull TextView replyCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.addButton = addButton;
    this.chatButton = chatButton;
    this.giftButton = giftButton;
    this.likeButton = likeButton;
    this.replyButton = replyButton;
    this.chatLayout = chatLayout;
    this.gifsLayout = gifsLayout;
    this.likeLayout = likeLayout;
    this.replyLayout = replyLayout;
    this.chatText = chatText;
    this.giftCount = giftCount;
    this.likeCount = likeCount;
    this.replyCount = replyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicLayoutUserActionFuncBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // The order is avatar, the five buttons, the four layouts, then the four texts; id tracks each
    // step, so the failure message names the first gap.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView avatar = (ShapeableImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_user_add;
      AppCompatImageView addButton = (AppCompatImageView) rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.iv_user_chat;
      AppCompatImageView chatButton = (AppCompatImageView) rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.iv_user_gift;
      AppCompatImageView giftButton = (AppCompatImageView) rootView.findViewById(id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.iv_user_like;
      // A view of another class under this id fails with ClassCastException here instead of the
      // missing-view exception.
      LikeButton likeButton = (LikeButton) rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.iv_user_reply;
      AppCompatImageView replyButton = (AppCompatImageView) rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout chatLayout = (LinearLayout) rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.ll_gifs;
      LinearLayout gifsLayout = (LinearLayout) rootView.findViewById(id);
      if (gifsLayout == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout likeLayout = (LinearLayout) rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout replyLayout = (LinearLayout) rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_chat;
      TextView chatText = (TextView) rootView.findViewById(id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.tv_user_gift_num;
      // The count text views come after the chat text, so a layout lacking both tv_user_chat and
      // tv_user_like_num reports tv_user_chat.
      TextView giftCount = (TextView) rootView.findViewById(id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.tv_user_like_num;
      TextView likeCount = (TextView) rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.tv_user_reply_num;
      TextView replyCount = (TextView) rootView.findViewById(id);
      if (replyCount == null) {
        break missingId;
      }

      // Arguments go positionally in the constructor's order. Swapping two of the same type, such
      // as two TextViews, still compiles but binds the wrong views.
      return new ModuleDynamicLayoutUserActionFuncBinding((ConstraintLayout) rootView, avatar,
          addButton, chatButton, giftButton, likeButton, replyButton, chatLayout, gifsLayout,
          likeLayout, replyLayout, chatText, giftCount, likeCount, replyCount);
    }
    // Reached only through a break; with a complete layout, the method returns from inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
