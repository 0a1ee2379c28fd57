/*
 * Wraps one row of the recent contacts list, whose root is a SwipeLayout. Besides the content
 * area, the row holds a head image, a mute icon, a time area, date, message, delete, stick and
 * unread-count texts, a divider and a user info view. inflate creates the row and passes the root
 * to bind. bind resolves eleven children by id in a fixed order and fills the swipe layout field
 * from the root itself. It stops at the first child that is not found and throws a
 * NullPointerException naming that id, so every listed view must exist in the row layout.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.netease.nim.uikit.R;
import com.weldaren.cpfate.lib_common.widget.UserBasicInfoView;
import com.weldaren.cpfate.lib_common.widget.swipe.SwipeLayout;

public final class NimRecentContactListItemBinding implements ViewBinding {
  /**
   * Holds the same SwipeLayout object as the public swipeLayout field, because bind fills both
   * from the root.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ShapeableImageView imgHead;

  @NonNull
  public final ImageView ivNotNotify;

  @NonNull
  public final LinearLayout llRightTime;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStick;

  @NonNull
  public final TextView unreadNumberTip;

  @NonNull
  public final UserBasicInfoView userBasicInfoView;

  private NimRecentContactListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View dividerLine,
      @NonNull ShapeableImageView imgHead, @NonNull ImageView ivNotNotify,
      @NonNull LinearLayout llRightTime, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvDateTime, @NonNull TextView tvDelete, @NonNull TextView tvMessage,
      @NonNull TextView tvStick, @NonNull TextView unreadNumberTip,
      @NonNull UserBasicInfoView userBasicInfoView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.dividerLine = dividerLine;
    this.imgHead = imgHead;
    this.ivNotNotify = ivNotNotify;
    this.llRightTime = llRightTime;
    this.swipeLayout = swipeLayout;
    this.tvDateTime = tvDateTime;
    this.tvDelete = tvDelete;
    this.tvMessage = tvMessage;
    this.tvStick = tvStick;
    this.unreadNumberTip = unreadNumberTip;
    this.userBasicInfoView = userBasicInfoView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimRecentContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimRecentContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the parent only provides layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.nim_recent_contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimRecentContactListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order, cl_content first and user_basic_info_view last, and the
    // first miss breaks out; if img_head is missing, it is the one reported even when later views
    // are missing too.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.img_head;
      ShapeableImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_not_notify;
      ImageView ivNotNotify = rootView.findViewById(id);
      if (ivNotNotify == null) {
        break missingId;
      }

      id = R.id.ll_right_time;
      LinearLayout llRightTime = rootView.findViewById(id);
      if (llRightTime == null) {
        break missingId;
      }

      // The swipe layout is the root taken by cast, not looked up, so it sits between the lookups
      // without changing id and never triggers the missing-id error.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_stick;
      TextView tvStick = rootView.findViewById(id);
      if (tvStick == null) {
        break missingId;
      }

      id = R.id.unread_number_tip;
      TextView unreadNumberTip = rootView.findViewById(id);
      if (unreadNumberTip == null) {
        break missingId;
      }

      id = R.id.user_basic_info_view;
      UserBasicInfoView userBasicInfoView = rootView.findViewById(id);
      if (userBasicInfoView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast to SwipeLayout throws
      // ClassCastException if the row's root has another type.
      return new NimRecentContactListItemBinding((SwipeLayout) rootView, clContent, dividerLine,
          imgHead, ivNotNotify, llRightTime, swipeLayout, tvDateTime, tvDelete, tvMessage, tvStick,
          unreadNumberTip, userBasicInfoView);
    }
    // getResourceName converts the int id of the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
