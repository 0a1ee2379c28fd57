/*
 * Binds the brief user-profile header layout. bind resolves seven children of a ConstraintLayout
 * root, namely gender, VIP and avatar images, a focus button and three text views, then builds the
 * binding through the private constructor. Each lookup overwrites id before testing for null, and
 * the labeled block exits at the first failure. The code after the block turns that ID into a
 * readable resource name for the exception. Callers read the public final fields directly, and
 * none of them can change after construction.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutPersonBriefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgUserGender;

  /**
   * Declared as AppCompatImageView, so the view under iv_focus_btn must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView focusButton;

  /**
   * ShapeableImageView comes from the Material Components library, and the layout's avatar view
   * must be of that type.
   */
  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserVip;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView otherText;

  private ModulePersonalLayoutPersonBriefBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView genderImage, @NonNull AppCompatImageView focusButton,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView vipImage,
      @NonNull TextView nickText, @NonNull TextView numberText, @NonNull TextView otherText) {
    this.rootLayout = rootLayout;
    this.imgUserGender = genderImage;
    this.focusButton = focusButton;
    this.ivUserAvatar = avatarImage;
    this.ivUserVip = vipImage;
    this.nickText = nickText;
    this.numberText = numberText;
    this.otherText = otherText;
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
  public static ModulePersonalLayoutPersonBriefBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.img_user_gender;
      ImageView genderImage = view.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.iv_focus_btn;
      AppCompatImageView focusButton = view.findViewById(id);
      if (focusButton == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeableImageView avatarImage = view.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_user_vip;
      ImageView vipImage = view.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView nickText = view.findViewById(id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.tv_user_number;
      TextView numberText = view.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_user_other;
      TextView otherText = view.findViewById(id);
      if (otherText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; swapping two ImageView or
      // TextView arguments would still compile but would wire the wrong fields.
      return new ModulePersonalLayoutPersonBriefBinding((ConstraintLayout) view, genderImage,
          focusButton, avatarImage, vipImage, nickText, numberText, otherText);
    }
    // getResourceName yields the package-qualified name, so when the nickname view is absent the
    // message ends with id/tv_user_nick.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
