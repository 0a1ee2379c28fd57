/*
 * Builds and holds the views of the module_login_activity_setting_or_forget_pwd layout. That
 * layout covers account entry, verification code, password, password confirmation and
 * forgotten-password sections. Both inflate overloads pass the inflated root to bind. bind
 * requires all twenty-four child views at once, so the layout has to contain every section,
 * whichever one a caller uses, or binding throws. Many fields are bound from ids that do not match
 * their names, such as confirmPwdLayout from confirm_pwd_view and titleView from title_layout. Go
 * by the ids in bind when editing the XML.
 */
package com.weldaren.cpfate.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_common.widget.SectionEditText;
import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginActivitySettingOrForgetPwdBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final CommonImageBtn confirmButton;

  /**
   * Bound from R.id.confirm_pwd_view, while confirmPwdEdit below comes from R.id.et_confirm_pwd.
   */
  @NonNull
  public final ConstraintLayout confirmPwdLayout;

  @NonNull
  public final EditText confirmPwdEdit;

  @NonNull
  public final EditText loginCodeEdit;

  /**
   * Typed as SectionEditText, so the view under R.id.et_login_name must be that class; a plain
   * EditText there makes bind throw ClassCastException.
   */
  @NonNull
  public final SectionEditText etLoginName;

  @NonNull
  public final EditText loginPwdEdit;

  @NonNull
  public final EditText settingPwdEdit;

  @NonNull
  public final TextView forgetPwdButton;

  @NonNull
  public final ConstraintLayout forgetPwdLayout;

  /**
   * Bound from R.id.image1; the other image fields pair with image3 to image6 in the same way,
   * number to word.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final AppCompatImageView imageSix;

  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Found under R.id.root_view; findViewById also checks the view it is called on, so this may be
   * the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * From R.id.setting_pwd_layout, while settingPwdView below comes from R.id.setting_pwd_view;
   * both are required.
   */
  @NonNull
  public final ConstraintLayout settingPwdLayout;

  @NonNull
  public final ConstraintLayout settingPwdView;

  @NonNull
  public final CommonTitleView titleView;

  /**
   * Bound from R.id.verity_code_layout; verityPwdLayout below is bound from
   * R.id.verity_pwd_layout.
   */
  @NonNull
  public final ConstraintLayout verityCodeLayout;

  @NonNull
  public final ConstraintLayout verityPwdLayout;

  /**
   * Called only from bind, with twenty-four views in a fixed order. There are eight
   * ConstraintLayout, five AppCompatImageView, four EditText and three TextView parameters among
   * them, so keep both sides aligned when adding or removing a view; a swap of two same-typed
   * arguments compiles and silently binds the wrong view.
   */
  private ModuleLoginActivitySettingOrForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeBtn, @NonNull CommonImageBtn confirmButton,
      @NonNull ConstraintLayout confirmPwdLayout, @NonNull EditText confirmPwdEdit,
      @NonNull EditText loginCodeEdit, @NonNull SectionEditText etLoginName,
      @NonNull EditText loginPwdEdit, @NonNull EditText settingPwdEdit,
      @NonNull TextView forgetPwdButton, @NonNull ConstraintLayout forgetPwdLayout,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive,
      @NonNull AppCompatImageView imageSix, @NonNull ConstraintLayout mobileLayout,
      @NonNull TextView nameText, @NonNull ConstraintLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout settingPwdLayout,
      @NonNull ConstraintLayout settingPwdView, @NonNull CommonTitleView titleView,
      @NonNull ConstraintLayout verityCodeLayout, @NonNull ConstraintLayout verityPwdLayout) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.confirmButton = confirmButton;
    this.confirmPwdLayout = confirmPwdLayout;
    this.confirmPwdEdit = confirmPwdEdit;
    this.loginCodeEdit = loginCodeEdit;
    this.etLoginName = etLoginName;
    this.loginPwdEdit = loginPwdEdit;
    this.settingPwdEdit = settingPwdEdit;
    this.forgetPwdButton = forgetPwdButton;
    this.forgetPwdLayout = forgetPwdLayout;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.mobileLayout = mobileLayout;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.settingPwdLayout = settingPwdLayout;
    this.settingPwdView = settingPwdView;
    this.titleView = titleView;
    this.verityCodeLayout = verityCodeLayout;
    this.verityPwdLayout = verityPwdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root is left detached and without container layout
   * params.
   */
  @NonNull
  public static ModuleLoginActivitySettingOrForgetPwdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginActivitySettingOrForgetPwdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params, while attaching is kept false so the inflater
    // returns this root rather than the parent; bind depends on receiving the root.
    View root = inflater.inflate(R.layout.module_login_activity_setting_or_forget_pwd, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the constructor call casts it; each lookup searches
   * rootView and every descendant.
   */
  @NonNull
  public static ModuleLoginActivitySettingOrForgetPwdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.code_btn;
      TextView codeBtn = rootView.findViewById(id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      // A view with this id but of a different class makes this assignment throw
      // ClassCastException, which never reaches the missing-view message.
      CommonImageBtn confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_pwd_view;
      ConstraintLayout confirmPwdLayout = rootView.findViewById(id);
      if (confirmPwdLayout == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText confirmPwdEdit = rootView.findViewById(id);
      if (confirmPwdEdit == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText loginCodeEdit = rootView.findViewById(id);
      if (loginCodeEdit == null) {
        break missingId;
      }

      id = R.id.et_login_name;
      SectionEditText etLoginName = rootView.findViewById(id);
      if (etLoginName == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      EditText loginPwdEdit = rootView.findViewById(id);
      if (loginPwdEdit == null) {
        break missingId;
      }

      id = R.id.et_setting_pwd;
      EditText settingPwdEdit = rootView.findViewById(id);
      if (settingPwdEdit == null) {
        break missingId;
      }

      id = R.id.forget_pwd_btn;
      TextView forgetPwdButton = rootView.findViewById(id);
      if (forgetPwdButton == null) {
        break missingId;
      }

      id = R.id.forget_pwd_layout;
      ConstraintLayout forgetPwdLayout = rootView.findViewById(id);
      if (forgetPwdLayout == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image4;
      AppCompatImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image5;
      AppCompatImageView imageFive = rootView.findViewById(id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image6;
      AppCompatImageView imageSix = rootView.findViewById(id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      ConstraintLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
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

      id = R.id.setting_pwd_layout;
      ConstraintLayout settingPwdLayout = rootView.findViewById(id);
      if (settingPwdLayout == null) {
        break missingId;
      }

      id = R.id.setting_pwd_view;
      ConstraintLayout settingPwdView = rootView.findViewById(id);
      if (settingPwdView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.verity_code_layout;
      ConstraintLayout verityCodeLayout = rootView.findViewById(id);
      if (verityCodeLayout == null) {
        break missingId;
      }

      id = R.id.verity_pwd_layout;
      ConstraintLayout verityPwdLayout = rootView.findViewById(id);
      if (verityPwdLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null views.
      return new ModuleLoginActivitySettingOrForgetPwdBinding((ConstraintLayout) rootView, codeBtn,
          confirmButton, confirmPwdLayout, confirmPwdEdit, loginCodeEdit, etLoginName, loginPwdEdit,
          settingPwdEdit, forgetPwdButton, forgetPwdLayout, imageOne, imageThree, imageFour, imageFive,
          imageSix, mobileLayout, nameText, rootLayout, scrollView, settingPwdLayout, settingPwdView,
          titleView, verityCodeLayout, verityPwdLayout);
    }
    // For example, if every view up to forget_pwd_layout is found but image1 is absent, id is
    // R.id.image1 and the message carries its full name in package:id/image1 form; later absent
    // views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
