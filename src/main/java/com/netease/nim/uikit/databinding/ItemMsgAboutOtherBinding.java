/*
 * Holds direct references to the six child views of the item_msg_about_other layout under its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks each child up by id in a
 * fixed order and constructs the instance only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final and set once by the
 * private constructor.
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

public final class ItemMsgAboutOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsgAvatar;

  @NonNull
  public final ImageView ivUserVip;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgName;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvShowInfo;

  private ItemMsgAboutOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMsgAvatar, @NonNull ImageView ivUserVip, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgName, @NonNull TextView tvMsgTime, @NonNull TextView tvShowInfo) {
    this.rootView = rootView;
    this.ivMsgAvatar = ivMsgAvatar;
    this.ivUserVip = ivUserVip;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgName = tvMsgName;
    this.tvMsgTime = tvMsgTime;
    this.tvShowInfo = tvShowInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgAboutOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgAboutOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, while the parent still supplies layout params. Attaching is done separately
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_about_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgAboutOtherBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On any failed lookup the break skips the return, and id still holds the failing id. For
    // example, with tv_msg_name absent, the exception names tv_msg_name and the later lookups
    // never run.
    missingId: {
      id = R.id.iv_msg_avatar;
      ImageView ivMsgAvatar = rootView.findViewById(id);
      if (ivMsgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_vip;
      ImageView ivUserVip = rootView.findViewById(id);
      if (ivUserVip == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_name;
      TextView tvMsgName = rootView.findViewById(id);
      if (tvMsgName == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = rootView.findViewById(id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      TextView tvShowInfo = rootView.findViewById(id);
      if (tvShowInfo == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of another type fails
      // here with ClassCastException.
      return new ItemMsgAboutOtherBinding((ConstraintLayout) rootView, ivMsgAvatar, ivUserVip,
          tvMsgContent, tvMsgName, tvMsgTime, tvShowInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
