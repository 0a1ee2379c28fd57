/*
 * Binds layout module_personal_fragment_modify_pwd into one object holding typed references to its
 * views. The inflate overloads build the view tree, attach it to a parent if asked, and pass the
 * root to bind. bind looks up eight children by id in a fixed order and calls the private
 * constructor only after all of them are found, so every public field of a returned instance is
 * non-null. A missing child ends the lookup with a NullPointerException that names that child's
 * id.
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

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentModifyPwdBinding implements ViewBinding {
  /**
   * getRoot returns this root, typed to the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final EditText loginPwdInput;

  @NonNull
  public final EditText reconfirmPwdInput;

  @NonNull
  public final AppCompatImageView image4Icon;

  @NonNull
  public final AppCompatImageView image4ReconfirmIcon;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ConstraintLayout verityPwdLayout;

  @NonNull
  public final ConstraintLayout verityPwdReconfirmLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. It stores the
   * references as given and checks nothing itself.
   */
  private ModulePersonalFragmentModifyPwdBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EditText loginPwdInput, @NonNull EditText reconfirmPwdInput,
      @NonNull AppCompatImageView image4Icon, @NonNull AppCompatImageView image4ReconfirmIcon,
      @NonNull CommonTitleView titleView, @NonNull TextView confirmText,
      @NonNull ConstraintLayout verityPwdLayout,
      @NonNull ConstraintLayout verityPwdReconfirmLayout) {
    this.rootLayout = rootLayout;
    this.loginPwdInput = loginPwdInput;
    this.reconfirmPwdInput = reconfirmPwdInput;
    this.image4Icon = image4Icon;
    this.image4ReconfirmIcon = image4ReconfirmIcon;
    this.titleView = titleView;
    this.confirmText = confirmText;
    this.verityPwdLayout = verityPwdLayout;
    this.verityPwdReconfirmLayout = verityPwdReconfirmLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ModulePersonalFragmentModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ModulePersonalFragmentModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned and can be cast in bind,
    // while a non-null parent still supplies its layout params. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.module_personal_fragment_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentModifyPwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break skips the return and jumps to the throw, with id still holding the last id tried.
    // For example, if et_login_pwd is found but et_login_pwd_reconfirm is not, the message names
    // et_login_pwd_reconfirm.
    missingId: {
      id = R.id.et_login_pwd;
      EditText loginPwdInput = rootView.findViewById(id);
      if (loginPwdInput == null) {
        break missingId;
      }

      id = R.id.et_login_pwd_reconfirm;
      EditText reconfirmPwdInput = rootView.findViewById(id);
      if (reconfirmPwdInput == null) {
        break missingId;
      }

      id = R.id.image4;
      AppCompatImageView image4Icon = rootView.findViewById(id);
      if (image4Icon == null) {
        break missingId;
      }

      id = R.id.image4_reconfirm;
      AppCompatImageView image4ReconfirmIcon = rootView.findViewById(id);
      if (image4ReconfirmIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.verity_pwd_layout;
      ConstraintLayout verityPwdLayout = rootView.findViewById(id);
      if (verityPwdLayout == null) {
        break missingId;
      }

      id = R.id.verity_pwd_reconfirm_layout;
      ConstraintLayout verityPwdReconfirmLayout = rootView.findViewById(id);
      if (verityPwdReconfirmLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ModulePersonalFragmentModifyPwdBinding((ConstraintLayout) rootView, loginPwdInput,
          reconfirmPwdInput, image4Icon, image4ReconfirmIcon, titleView, confirmText,
          verityPwdLayout, verityPwdReconfirmLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This local shares its name with the label, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
