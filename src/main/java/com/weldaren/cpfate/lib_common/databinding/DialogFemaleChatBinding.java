/*
 * Binds the female chat dialog layout to typed fields: a LinearLayout root with close and auth
 * icons, a content LinearLayout and four text views. inflate builds the view tree and hands it to
 * bind. bind looks up the seven children by id in a fixed order and constructs the binding only
 * when all are present; otherwise it throws.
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
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class DialogFemaleChatBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBecomeVip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoAuth;

  @NonNull
  public final TextView tvTitle;

  private DialogFemaleChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAuthIcon,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent, @NonNull TextView tvBecomeVip,
      @NonNull TextView tvDesc, @NonNull TextView tvGoAuth, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAuthIcon = ivAuthIcon;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvBecomeVip = tvBecomeVip;
    this.tvDesc = tvDesc;
    this.tvGoAuth = tvGoAuth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFemaleChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params from any
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFemaleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here. Attaching is left to addView so that inflate
    // returns the new root, not the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.dialog_female_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFemaleChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks to the throw below.
    // Lookups run top to bottom, so if both iv_close and tv_title are missing, only iv_close is
    // reported.
    missingId: {
      id = R.id.iv_auth_icon;
      ImageView ivAuthIcon = rootView.findViewById(id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_become_vip;
      TextView tvBecomeVip = rootView.findViewById(id);
      if (tvBecomeVip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = rootView.findViewById(id);
      if (tvGoAuth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFemaleChatBinding((LinearLayout) rootView, ivAuthIcon, ivClose, llContent,
          tvBecomeVip, tvDesc, tvGoAuth, tvTitle);
    }
    // id still holds the failing view's id here, and its resource name is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
