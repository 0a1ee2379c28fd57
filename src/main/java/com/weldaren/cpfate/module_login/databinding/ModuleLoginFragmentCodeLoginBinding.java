/*
 * Gives typed access to the views of the module_login_fragment_code_login layout, whose root is a
 * ConstraintLayout. Callers get an instance from inflate, which builds the view tree from that
 * resource and passes its root to bind, or from bind directly on a tree inflated elsewhere. bind
 * looks up nine views by ID and constructs the object only when all are found, so each public
 * field is non-null and fixed for the life of the instance.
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

public final class ModuleLoginFragmentCodeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final EditText loginCodeInput;

  @NonNull
  public final SectionEditText etLoginName;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ConstraintLayout verityCodeLayout;

  /**
   * Private so that the only way in is bind, which has already rejected any null view.
   */
  private ModuleLoginFragmentCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeBtn, @NonNull EditText loginCodeInput,
      @NonNull SectionEditText etLoginName, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull ConstraintLayout mobileLayout, @NonNull TextView tipText,
      @NonNull ConstraintLayout verityCodeLayout) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.loginCodeInput = loginCodeInput;
    this.etLoginName = etLoginName;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.mobileLayout = mobileLayout;
    this.tipText = tipText;
    this.verityCodeLayout = verityCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginFragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginFragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than parent,
    // while a non-null parent still gives the root its layout params. With attachToParent true the
    // root is added by addView, which needs a non-null parent or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.module_login_fragment_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentCodeLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.code_btn;
      // findViewById searches rootView and its descendants; assigning to TextView throws
      // ClassCastException if a view with this ID exists but has another type.
      TextView codeBtn = rootView.findViewById(id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText loginCodeInput = rootView.findViewById(id);
      if (loginCodeInput == null) {
        break missingId;
      }

      id = R.id.et_login_name;
      SectionEditText etLoginName = rootView.findViewById(id);
      if (etLoginName == null) {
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

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.verity_code_layout;
      ConstraintLayout verityCodeLayout = rootView.findViewById(id);
      if (verityCodeLayout == null) {
        break missingId;
      }

      // The cast is reached only after all nine lookups succeed, and throws ClassCastException for
      // any root that is not a ConstraintLayout.
      return new ModuleLoginFragmentCodeLoginBinding((ConstraintLayout) rootView, codeBtn,
          loginCodeInput, etLoginName, image1, image2, image3, mobileLayout, tipText,
          verityCodeLayout);
    }
    // Reached only through a break. Example: if code_btn and et_login_code are found but
    // et_login_name is not, id is R.id.et_login_name and the message ends in its full resource
    // name, of the form package:id/et_login_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
