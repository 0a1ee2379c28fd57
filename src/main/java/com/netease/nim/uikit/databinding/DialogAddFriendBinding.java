/*
 * View binding for the dialog_add_friend layout, holding the LinearLayout root and six child
 * views: two ImageViews, three TextViews and a nested LinearLayout. inflate creates the layout and
 * hands the root to bind. bind looks the six views up in order and throws a NullPointerException
 * naming the first id it cannot find.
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

import com.netease.nim.uikit.R;

public final class DialogAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnOther;

  /**
   * The view bound to btn_vip is a LinearLayout container, so only LinearLayout and View methods
   * are available on it.
   */
  @NonNull
  public final LinearLayout btnVip;

  @NonNull
  public final ImageView imgSecondMethod;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvVip;

  private DialogAddFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TextView btnOther, @NonNull LinearLayout btnVip,
      @NonNull ImageView imgSecondMethod, @NonNull TextView tvMsg, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOther = btnOther;
    this.btnVip = btnVip;
    this.imgSecondMethod = imgSecondMethod;
    this.tvMsg = tvMsg;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while keeping attachToRoot false makes the inflater build the root's
    // layout params from it; attaching happens only in the branch below, which dereferences
    // parent.
    View root = inflater.inflate(R.layout.dialog_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_other;
      TextView btnOther = rootView.findViewById(id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      LinearLayout btnVip = rootView.findViewById(id);
      if (btnVip == null) {
        break missingId;
      }

      // The id is R.id.img_secondMethod, with an upper-case M, while the field is imgSecondMethod.
      id = R.id.img_secondMethod;
      ImageView imgSecondMethod = rootView.findViewById(id);
      if (imgSecondMethod == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException before
      // any field is set.
      return new DialogAddFriendBinding((LinearLayout) rootView, btnCancel, btnOther, btnVip,
          imgSecondMethod, tvMsg, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
