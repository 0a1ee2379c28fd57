/*
 * Binds the item_chat_record layout, rooted at a ConstraintLayout, to six typed views: a
 * HeadImageView, an ImageView, a LinearLayout and three TextViews. inflate builds the tree and
 * passes it to bind, which looks up each id in field order. bind either constructs the instance or
 * throws a NullPointerException naming the first missing id. The inflate overloads and bind are
 * static and keep no state; each call returns a new binding around the given tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public final class ItemChatRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadImageView imgHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llNameAndTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so bind is the only place instances are made, and only after every argument has been
   * checked non-null.
   */
  private ItemChatRecordBinding(@NonNull ConstraintLayout rootView, @NonNull HeadImageView imgHead,
      @NonNull ImageView ivVip, @NonNull LinearLayout llNameAndTime, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.ivVip = ivVip;
    this.llNameAndTime = llNameAndTime;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout rather than the plain
    // View the interface declares.
    return rootView;
  }

  @NonNull
  public static ItemChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_record, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_head;
      HeadImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // The id keeps its mixed case, ll_nameAndTime, and must match the layout's id exactly.
      id = R.id.ll_nameAndTime;
      LinearLayout llNameAndTime = rootView.findViewById(id);
      if (llNameAndTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemChatRecordBinding((ConstraintLayout) rootView, imgHead, ivVip, llNameAndTime,
          tvContent, tvTime, tvUsername);
    }
    // id still holds the lookup that failed, so the message names that view, for example img_head
    // if the head image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
