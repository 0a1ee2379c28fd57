/*
 * Binds nine named views of the module_personal_fragment_modify_phone layout to typed final
 * fields, among them two nested ConstraintLayouts, two edit fields and a CommonImageBtn. inflate
 * creates the tree from the layout and hands it to bind. bind looks up code_btn, et_login_code,
 * et_login_name, image1, image3, mobile_layout, title_layout, tv_confirm and verity_code_layout in
 * that order. The first id that finds no view ends the search with a NullPointerException carrying
 * its resource name. Otherwise the private constructor stores every view and the root.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_common.widget.SectionEditText;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final EditText etLoginCode;

  /**
   * Holds the SectionEditText found at id et_login_name; the field is named loginNameInput, while
   * the constructor parameter and the id keep the et_login_name form.
   */
  @NonNull
  public final SectionEditText loginNameInput;

  /**
   * image1 and image3 are TextViews here, while the auth binding holds ImageViews at ids of the
   * same names; each lookup is confined to its own tree, so the types never meet.
   */
  @NonNull
  public final TextView image1;

  @NonNull
  public final TextView image3;

  /**
   * mobileLayout and verityCodeLayout are nested ConstraintLayouts, separate from the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final CommonImageBtn tvConfirm;

  @NonNull
  public final ConstraintLayout verityCodeLayout;

  /**
   * Parameter order must match the call at the end of bind; the third argument, etLoginName, fills
   * loginNameInput.
   */
  private ModulePersonalFragmentModifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeBtn, @NonNull EditText etLoginCode, @NonNull SectionEditText etLoginName,
      @NonNull TextView image1, @NonNull TextView image3, @NonNull ConstraintLayout mobileLayout,
      @NonNull CommonTitleView titleLayout, @NonNull CommonImageBtn tvConfirm,
      @NonNull ConstraintLayout verityCodeLayout) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.etLoginCode = etLoginCode;
    this.loginNameInput = etLoginName;
    this.image1 = image1;
    this.image3 = image3;
    this.mobileLayout = mobileLayout;
    this.titleLayout = titleLayout;
    this.tvConfirm = tvConfirm;
    this.verityCodeLayout = verityCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalFragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the new root; a parent, when given, supplies
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.module_personal_fragment_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentModifyPhoneBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.code_btn;
      TextView codeBtn = rootView.findViewById(id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText etLoginCode = rootView.findViewById(id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.et_login_name;
      // SectionEditText comes from lib_common; a plain EditText at this id would throw
      // ClassCastException on assignment.
      SectionEditText etLoginName = rootView.findViewById(id);
      if (etLoginName == null) {
        break missingId;
      }

      id = R.id.image1;
      TextView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image3;
      TextView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      ConstraintLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      CommonImageBtn tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.verity_code_layout;
      ConstraintLayout verityCodeLayout = rootView.findViewById(id);
      if (verityCodeLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ModulePersonalFragmentModifyPhoneBinding((ConstraintLayout) rootView, codeBtn,
          etLoginCode, etLoginName, image1, image3, mobileLayout, titleLayout, tvConfirm,
          verityCodeLayout);
    }
    // id holds whichever lookup broke out; for example, it is verity_code_layout when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
