/*
 * Binds a ConstraintLayout root to six children: an arrow image, a ShapeableImageView avatar, two
 * further ImageViews and two TextViews. The bind method resolves them in declared order and fails
 * fast on the first absent id. Only a complete set reaches the private constructor, so bind is the
 * only way to get an instance.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutUserSimpleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ShapeableImageView imgUserAvatar;

  @NonNull
  public final ImageView imgUserGender;

  @NonNull
  public final ImageView imgUserVip;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView tvUserNumber;

  private ModulePersonalLayoutUserSimpleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ShapeableImageView imgUserAvatar,
      @NonNull ImageView imgUserGender, @NonNull ImageView imgUserVip,
      @NonNull TextView tvUserNick, @NonNull TextView tvUserNumber) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgUserAvatar = imgUserAvatar;
    this.imgUserGender = imgUserGender;
    this.imgUserVip = imgUserVip;
    this.tvUserNick = tvUserNick;
    this.tvUserNumber = tvUserNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalLayoutUserSimpleItemBinding bind(@NonNull View rootView) {
    // id holds the most recently tried id, so at the throw it names the missing child. For
    // example, it is img_user_vip when the first three views were found but that one was not.
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      // This variable is typed as ShapeableImageView, so the view at img_user_avatar must be that
      // class or a subclass. A plain ImageView there fails this assignment with
      // ClassCastException.
      ShapeableImageView imgUserAvatar = rootView.findViewById(id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.img_user_gender;
      ImageView imgUserGender = rootView.findViewById(id);
      if (imgUserGender == null) {
        break missingId;
      }

      id = R.id.img_user_vip;
      ImageView imgUserVip = rootView.findViewById(id);
      if (imgUserVip == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView tvUserNick = rootView.findViewById(id);
      if (tvUserNick == null) {
        break missingId;
      }

      id = R.id.tv_user_number;
      TextView tvUserNumber = rootView.findViewById(id);
      if (tvUserNumber == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; getRoot and getRootLayout then both return this same
      // object.
      return new ModulePersonalLayoutUserSimpleItemBinding((ConstraintLayout) rootView, imgArrow,
          imgUserAvatar, imgUserGender, imgUserVip, tvUserNick, tvUserNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
