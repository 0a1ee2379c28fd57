/*
 * Builds and holds the views of the login screen layout, module_login_activity_login. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up twelve child views by id
 * and passes them, with the root, to the private constructor. The constructor stores them in final
 * fields. Construction either returns an object whose view fields are all non-null or throws, so
 * callers never need null checks on the fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.module_login.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ModuleLoginActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView andText;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final CommonImageBtn loginButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView privacyAgreementBtn;

  @NonNull
  public final AppCompatCheckBox privacyCheckBox;

  /**
   * Comes from R.id.root_view; findViewById also tests the view it is called on, so this is the
   * same object as rootView when the layout's root carries that id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView userAgreementBtn;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind; the argument order must match the call in bind,
   * because four TextView and two AppCompatImageView parameters share types and a swapped pair
   * would still compile.
   */
  private ModuleLoginActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView andText, @NonNull AppCompatImageView backButton,
      @NonNull CommonImageBtn loginButton, @NonNull AppCompatImageView logoImage,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView privacyAgreementBtn,
      @NonNull AppCompatCheckBox privacyCheckBox, @NonNull ConstraintLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView statusView,
      @NonNull TextView userAgreementBtn, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.andText = andText;
    this.backButton = backButton;
    this.loginButton = loginButton;
    this.logoImage = logoImage;
    this.magicIndicator = magicIndicator;
    this.privacyAgreementBtn = privacyAgreementBtn;
    this.privacyCheckBox = privacyCheckBox;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.userAgreementBtn = userAgreementBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ModuleLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attaching is left false
    // here and done below by hand; with attachToRoot true, LayoutInflater would return the parent,
    // and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.module_login_activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree; each lookup searches rootView and all its descendants, and
   * rootView must be a ConstraintLayout because it is cast when the object is built.
   */
  @NonNull
  public static ModuleLoginActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.and_text;
      // findViewById takes its type from the variable, so a view with this id but of another class
      // raises ClassCastException here rather than giving null.
      TextView andText = rootView.findViewById(id);
      if (andText == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.login_btn;
      CommonImageBtn loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo_img;
      AppCompatImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_btn;
      TextView privacyAgreementBtn = rootView.findViewById(id);
      if (privacyAgreementBtn == null) {
        break missingId;
      }

      id = R.id.privacy_check_box;
      AppCompatCheckBox privacyCheckBox = rootView.findViewById(id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.user_agreement_btn;
      TextView userAgreementBtn = rootView.findViewById(id);
      if (userAgreementBtn == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so no constructor argument is null.
      return new ModuleLoginActivityLoginBinding((ConstraintLayout) rootView, andText, backButton,
          loginButton, logoImage, magicIndicator, privacyAgreementBtn, privacyCheckBox,
          rootLayout, scrollView, statusView, userAgreementBtn, viewPager);
    }
    // id still holds the lookup that failed; for example, if and_text and back_btn are found but
    // login_btn is absent, id is R.id.login_btn and the message ends with the full name in
    // package:id/login_btn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
