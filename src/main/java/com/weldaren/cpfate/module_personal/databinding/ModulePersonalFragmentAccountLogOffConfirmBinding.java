/*
 * Binds the log-off confirmation layout and exposes nine child views: a code button, two edit
 * fields, two images, two nested ConstraintLayouts, the title view and a confirm button. Both
 * inflate overloads feed bind, which fetches each view by id in a fixed order and stops at the
 * first absent one. The private constructor only stores what bind found.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_common.widget.SectionEditText;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAccountLogOffConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed as TextView and bound from code_btn, so the layout may use any TextView subclass at that
   * id.
   */
  @NonNull
  public final TextView codeButton;

  @NonNull
  public final EditText loginCodeEdit;

  /**
   * bind casts the view at et_login_name to the library's SectionEditText, so a plain EditText
   * there throws ClassCastException.
   */
  @NonNull
  public final SectionEditText loginNameEdit;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image3;

  /**
   * Nested inside the root. findViewById searches the whole tree, so the depth at which
   * mobile_layout sits does not matter.
   */
  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final CommonTitleView titleLayout;

  /**
   * Bound from tv_confirm although typed CommonImageBtn. The cast, not the id's prefix, decides
   * what the layout must hold.
   */
  @NonNull
  public final CommonImageBtn confirmBtn;

  @NonNull
  public final ConstraintLayout verityCodeLayout;

  private ModulePersonalFragmentAccountLogOffConfirmBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView codeButton, @NonNull EditText loginCodeEdit,
      @NonNull SectionEditText loginNameEdit, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image3, @NonNull ConstraintLayout mobileLayout,
      @NonNull CommonTitleView titleLayout, @NonNull CommonImageBtn confirmBtn,
      @NonNull ConstraintLayout verityCodeLayout) {
    this.rootLayout = rootLayout;
    this.codeButton = codeButton;
    this.loginCodeEdit = loginCodeEdit;
    this.loginNameEdit = loginNameEdit;
    this.image1 = image1;
    this.image3 = image3;
    this.mobileLayout = mobileLayout;
    this.titleLayout = titleLayout;
    this.confirmBtn = confirmBtn;
    this.verityCodeLayout = verityCodeLayout;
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
  public static ModulePersonalFragmentAccountLogOffConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false flag: the root is returned unattached, with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentAccountLogOffConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never handed to the inflater, so the returned view is the layout root, which
    // bind requires. Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_personal_fragment_account_log_off_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentAccountLogOffConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, each setting id first. For example, if both image1 and
    // mobile_layout are absent, only image1 is reported, because the break at image1 skips the
    // rest.
    missingId: {
      id = R.id.code_btn;
      TextView codeButton = (TextView) rootView.findViewById(id);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText loginCodeEdit = (EditText) rootView.findViewById(id);
      if (loginCodeEdit == null) {
        break missingId;
      }

      id = R.id.et_login_name;
      SectionEditText loginNameEdit = (SectionEditText) rootView.findViewById(id);
      if (loginNameEdit == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = (AppCompatImageView) rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = (AppCompatImageView) rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      ConstraintLayout mobileLayout = (ConstraintLayout) rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = (CommonTitleView) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      CommonImageBtn confirmBtn = (CommonImageBtn) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.verity_code_layout;
      ConstraintLayout verityCodeLayout = (ConstraintLayout) rootView.findViewById(id);
      if (verityCodeLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws even after all nine
      // lookups passed.
      return new ModulePersonalFragmentAccountLogOffConfirmBinding((ConstraintLayout) rootView,
          codeButton, loginCodeEdit, loginNameEdit, image1, image3, mobileLayout, titleLayout,
          confirmBtn, verityCodeLayout);
    }
    // The exception is raised explicitly with the resource name, not by dereferencing null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
