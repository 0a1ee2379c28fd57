/*
 * Builds and holds the views of the one-key login layout, module_login_activity_one_key_login.
 * Both inflate overloads pass the inflated root to bind. bind finds nine child views by id and
 * hands them to the private constructor, so a returned object has every field set. Several field
 * names differ from their ids: headerText is bound from R.id.text1 and logoImage from
 * R.id.img_logo. When reading the layout XML, go by the ids in bind.
 */
package com.weldaren.cpfate.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginActivityOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final CommonImageBtn mobileLoginButton;

  @NonNull
  public final TextView otherButton;

  @NonNull
  public final TextView privacyAgreementButton;

  /**
   * Found under R.id.root_view; findViewById also matches the view it is called on, so this can be
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.text1, so renaming this field does not change which view it refers to.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView userAgreementButton;

  /**
   * Only bind calls this; the argument order must match that call, since four TextView and two
   * AppCompatImageView parameters could be swapped without a compile error.
   */
  private ModuleLoginActivityOneKeyLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatImageView logoImage, @NonNull CommonImageBtn mobileLoginButton,
      @NonNull TextView otherButton, @NonNull TextView privacyAgreementButton,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView headerText,
      @NonNull TextView userAgreementButton) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.checkBox = checkBox;
    this.logoImage = logoImage;
    this.mobileLoginButton = mobileLoginButton;
    this.otherButton = otherButton;
    this.privacyAgreementButton = privacyAgreementButton;
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.userAgreementButton = userAgreementButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither given container layout params nor attached.
   */
  @NonNull
  public static ModuleLoginActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false in the inflater call so that it returns the new root, not the
    // parent; that root is what bind expects.
    View root = inflater.inflate(R.layout.module_login_activity_one_key_login, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast when the object is built; each id is
   * searched in rootView and all views below it.
   */
  @NonNull
  public static ModuleLoginActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bg_img;
      // If a view with this id exists but is not an AppCompatImageView, the assignment throws
      // ClassCastException instead of the missing-view error.
      AppCompatImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.mobile_login_btn;
      CommonImageBtn mobileLoginButton = rootView.findViewById(id);
      if (mobileLoginButton == null) {
        break missingId;
      }

      id = R.id.other_btn;
      TextView otherButton = rootView.findViewById(id);
      if (otherButton == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_btn;
      TextView privacyAgreementButton = rootView.findViewById(id);
      if (privacyAgreementButton == null) {
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.user_agreement_btn;
      TextView userAgreementButton = rootView.findViewById(id);
      if (userAgreementButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null views.
      return new ModuleLoginActivityOneKeyLoginBinding((ConstraintLayout) rootView, bgImage,
          checkBox, logoImage, mobileLoginButton, otherButton, privacyAgreementButton, rootLayout,
          headerText, userAgreementButton);
    }
    // For example, if bg_img, check_box and img_logo are found but mobile_login_btn is not, id is
    // R.id.mobile_login_btn here and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
