/*
 * Binds the avatar-and-nickname input layout to typed references. inflate builds the tree from
 * module_login_fragment_user_info_input_avatar without attaching it, adds it to the parent only on
 * request, and passes the root to bind. bind looks up eight child views by ID in a fixed order and
 * returns a holder for them, or throws an exception naming the first ID it could not find.
 */
package com.weldaren.cpfate.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginFragmentUserInfoInputAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up under R.id.iv_avatar_select. Field names here do not follow the IDs: refreshImage
   * comes from iv_refresh and nameLayout from ll_name_layout.
   */
  @NonNull
  public final ShapeableImageView avatarSelectImage;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final TextView tipStarText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order, with etNickname before avatarSelectImage.
   * The bind call follows this constructor order, so keep the two in step when adding a view.
   */
  private ModuleLoginFragmentUserInfoInputAvatarBinding(@NonNull ConstraintLayout root,
      @NonNull EditText etNickname, @NonNull ShapeableImageView avatarSelectImage,
      @NonNull ImageView refreshImage, @NonNull LinearLayout nameLayout,
      @NonNull TextView nicknameText, @NonNull TextView tipText, @NonNull TextView tipStarText,
      @NonNull TextView titleText) {
    this.root = root;
    this.etNickname = etNickname;
    this.avatarSelectImage = avatarSelectImage;
    this.refreshImage = refreshImage;
    this.nameLayout = nameLayout;
    this.nicknameText = nicknameText;
    this.tipText = tipText;
    this.tipStarText = tipStarText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputAvatarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout root that bind must receive; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.module_login_fragment_user_info_input_avatar, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run et_nickname, iv_avatar_select, iv_refresh, ll_name_layout, tv_nickname, tv_tip,
    // tv_tip_star, tv_title. The first one that returns null breaks out with id still set to that
    // ID.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_avatar_select;
      ShapeableImageView avatarSelectImage = rootView.findViewById(id);
      if (avatarSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.ll_name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_tip_star;
      TextView tipStarText = rootView.findViewById(id);
      if (tipStarText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new ModuleLoginFragmentUserInfoInputAvatarBinding((ConstraintLayout) rootView,
          etNickname, avatarSelectImage, refreshImage, nameLayout, nicknameText, tipText,
          tipStarText, titleText);
    }
    // Converts the failing numeric ID back into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
