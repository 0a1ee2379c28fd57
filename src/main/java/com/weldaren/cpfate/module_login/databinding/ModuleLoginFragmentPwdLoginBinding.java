/*
 * Gives typed access to the views of the module_login_fragment_pwd_login layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that resource and hands its root to bind; bind
 * may also be given a tree inflated elsewhere. bind finds eight views by ID in order and builds
 * the object only if all exist, otherwise it throws, so every public field is non-null for the
 * life of an instance.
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
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.SectionEditText;
import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginFragmentPwdLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SectionEditText loginNameInput;

  @NonNull
  public final EditText loginPwdInput;

  @NonNull
  public final TextView forgetPwdButton;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final ConstraintLayout verityCodeLayout;

  /**
   * Private; only bind constructs instances, after checking every view for null.
   */
  private ModuleLoginFragmentPwdLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull SectionEditText loginNameInput, @NonNull EditText loginPwdInput,
      @NonNull TextView forgetPwdButton, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull ConstraintLayout mobileLayout, @NonNull ConstraintLayout verityCodeLayout) {
    this.rootView = rootView;
    this.loginNameInput = loginNameInput;
    this.loginPwdInput = loginPwdInput;
    this.forgetPwdButton = forgetPwdButton;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.mobileLayout = mobileLayout;
    this.verityCodeLayout = verityCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginFragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginFragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root; parent, if non-null, only
    // supplies layout params. When attachToParent is true, addView attaches the root and needs a
    // non-null parent, or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.module_login_fragment_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentPwdLoginBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it holding the ID that was not found.
    int id;
    missingId: {
      id = R.id.et_login_name;
      // findViewById looks in rootView and its descendants; a view with this ID but of another
      // type makes the assignment throw ClassCastException.
      SectionEditText loginNameInput = rootView.findViewById(id);
      if (loginNameInput == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      EditText loginPwdInput = rootView.findViewById(id);
      if (loginPwdInput == null) {
        break missingId;
      }

      id = R.id.forget_pwd_btn;
      TextView forgetPwdButton = rootView.findViewById(id);
      if (forgetPwdButton == null) {
        break missingId;
      }

      id = R.id.image1;
      AppCompatImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      ConstraintLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.verity_code_layout;
      ConstraintLayout verityCodeLayout = rootView.findViewById(id);
      if (verityCodeLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all eight lookups succeed and throws
      // ClassCastException for any other root type.
      return new ModuleLoginFragmentPwdLoginBinding((ConstraintLayout) rootView, loginNameInput,
          loginPwdInput, forgetPwdButton, image1, image2, image3, mobileLayout, verityCodeLayout);
    }
    // Example: if et_login_name and et_login_pwd exist but forget_pwd_btn does not, id is
    // R.id.forget_pwd_btn and the message ends with package:id/forget_pwd_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
