/*
 * Binds the open VIP dialog layout: a FrameLayout root with a center image, a close icon, three
 * text views and a CommonImageBtn. Either inflate overload hands the inflated root to bind. bind
 * looks up the six children by id and builds the binding only when every one is present; otherwise
 * it throws with the name of the first missing id.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;
import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;

public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCenterImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as CommonImageBtn although its id is tv_open_vip; bind requires the view with that id to
   * be of that class.
   */
  @NonNull
  public final CommonImageBtn tvOpenVip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogOpenVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCenterImage,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull CommonImageBtn tvOpenVip,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCenterImage = ivCenterImage;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvOpenVip = tvOpenVip;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to decide where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the new root, which bind expects. Joining the
    // parent is done by addView only when requested.
    View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in declaration order, and the first null ends the search with id left
    // on that view.
    missingId: {
      id = R.id.iv_center_image;
      ImageView ivCenterImage = rootView.findViewById(id);
      if (ivCenterImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      // A view with id tv_open_vip that is not a CommonImageBtn fails here with ClassCastException
      // instead of the missing-view error.
      CommonImageBtn tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogOpenVipBinding((FrameLayout) rootView, ivCenterImage, ivClose, tvContent,
          tvOpenVip, tvTip, tvTitle);
    }
    // getResourceName maps the failing id back to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
