/*
 * Binds the social-account section. bind resolves seven children of a ConstraintLayout root,
 * including a nested ConstraintLayout, an icon, a copy button, a check button and account, name
 * and title texts, and passes them to the private constructor. Lookups run in a fixed order, and
 * each stores its ID before the null check so the failure path can name the first missing view.
 * Because findViewById searches the whole subtree, views nested inside child layouts are found
 * from the root as well.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutPersonSocialAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A child ConstraintLayout distinct from the root; the root itself is kept private and is
   * reached through getRootLayout.
   */
  @NonNull
  public final ConstraintLayout clThirdLayout;

  @NonNull
  public final AppCompatImageView copyButton;

  @NonNull
  public final ImageView ivThirdIcon;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView tvThirdCheckBtn;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  private ModulePersonalLayoutPersonSocialAccountBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull AppCompatImageView copyButton,
      @NonNull ImageView thirdIcon, @NonNull TextView accountText, @NonNull TextView checkButton,
      @NonNull TextView nameText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.clThirdLayout = thirdLayout;
    this.copyButton = copyButton;
    this.ivThirdIcon = thirdIcon;
    this.accountText = accountText;
    this.tvThirdCheckBtn = checkButton;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalLayoutPersonSocialAccountBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // cl_third_layout is checked first, so it is the ID named in the exception when it and any
      // later view are both missing.
      id = R.id.cl_third_layout;
      ConstraintLayout thirdLayout = view.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.iv_copy_btn;
      AppCompatImageView copyButton = view.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.iv_third_icon;
      ImageView thirdIcon = view.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.tv_third_account;
      TextView accountText = view.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_third_check_btn;
      TextView checkButton = view.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.tv_third_name;
      TextView nameText = view.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView titleText = view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast on the root runs only after all seven lookups succeed; a root of another type
      // fails here with ClassCastException instead of the missing-ID message.
      return new ModulePersonalLayoutPersonSocialAccountBinding((ConstraintLayout) view,
          thirdLayout, copyButton, thirdIcon, accountText, checkButton, nameText, titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
