/*
 * Binds the password-update layout to typed view references. inflate builds the tree from
 * module_login_fragment_pwd_update and passes its root to bind. bind looks up sixteen child views
 * by ID, one after another, and either returns an instance holding all of them plus the root, or
 * throws an exception naming the first ID it could not find. Callers that already have the view
 * tree can call bind directly and skip inflate. Every reference is final, so an instance stays
 * tied to the one tree it was bound to.
 */
package com.weldaren.cpfate.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginFragmentPwdUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final CommonImageBtn confirmBtn;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final EditText etLoginPwd44;

  @NonNull
  public final TextView forgetPwdBtn;

  @NonNull
  public final TextView forgetPwdBtn44;

  @NonNull
  public final ConstraintLayout forgetPwdLayout;

  @NonNull
  public final TextView image3;

  @NonNull
  public final TextView image4;

  @NonNull
  public final TextView image44;

  /**
   * Looked up under R.id.root_view, not under an ID named after the field, so search the layout
   * for root_view when changing it. Because it is typed ConstraintLayout, it cannot be the
   * FrameLayout held in root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout verityCodeLayout;

  @NonNull
  public final ConstraintLayout verityPwdAgainLayout;

  @NonNull
  public final ConstraintLayout verityPwdLayout;

  /**
   * Private, so instances come only from bind. Arguments are positional and many share a type
   * (several TextView, EditText and ConstraintLayout parameters), so a swapped pair in the bind
   * call would still compile but bind the wrong views.
   */
  private ModuleLoginFragmentPwdUpdateBinding(@NonNull FrameLayout root,
      @NonNull TextView codeBtn, @NonNull CommonImageBtn confirmBtn,
      @NonNull EditText etLoginCode, @NonNull EditText etLoginPwd, @NonNull EditText etLoginPwd44,
      @NonNull TextView forgetPwdBtn, @NonNull TextView forgetPwdBtn44,
      @NonNull ConstraintLayout forgetPwdLayout, @NonNull TextView image3, @NonNull TextView image4,
      @NonNull TextView image44, @NonNull ConstraintLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout verityCodeLayout,
      @NonNull ConstraintLayout verityPwdAgainLayout,
      @NonNull ConstraintLayout verityPwdLayout) {
    this.root = root;
    this.codeBtn = codeBtn;
    this.confirmBtn = confirmBtn;
    this.etLoginCode = etLoginCode;
    this.etLoginPwd = etLoginPwd;
    this.etLoginPwd44 = etLoginPwd44;
    this.forgetPwdBtn = forgetPwdBtn;
    this.forgetPwdBtn44 = forgetPwdBtn44;
    this.forgetPwdLayout = forgetPwdLayout;
    this.image3 = image3;
    this.image4 = image4;
    this.image44 = image44;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.verityCodeLayout = verityCodeLayout;
    this.verityPwdAgainLayout = verityPwdAgainLayout;
    this.verityPwdLayout = verityPwdLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLoginFragmentPwdUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so nothing is added to any container and the caller places
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginFragmentPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is requested, so the returned view is the layout's own
    // root rather than the parent; bind needs that root to cast and search it.
    View root = inflater.inflate(R.layout.module_login_fragment_pwd_update, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentPwdUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so leaving the block early leaves id set to the
    // first absent view in this order; if both code_btn and scroll_view are absent, only code_btn
    // is reported.
    missingId: {
      id = R.id.code_btn;
      TextView codeBtn = rootView.findViewById(id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      CommonImageBtn confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText etLoginCode = rootView.findViewById(id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      EditText etLoginPwd = rootView.findViewById(id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.et_login_pwd44;
      EditText etLoginPwd44 = rootView.findViewById(id);
      if (etLoginPwd44 == null) {
        break missingId;
      }

      id = R.id.forget_pwd_btn;
      TextView forgetPwdBtn = rootView.findViewById(id);
      if (forgetPwdBtn == null) {
        break missingId;
      }

      id = R.id.forget_pwd_btn44;
      TextView forgetPwdBtn44 = rootView.findViewById(id);
      if (forgetPwdBtn44 == null) {
        break missingId;
      }

      id = R.id.forget_pwd_layout;
      ConstraintLayout forgetPwdLayout = rootView.findViewById(id);
      if (forgetPwdLayout == null) {
        break missingId;
      }

      id = R.id.image3;
      TextView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      TextView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image44;
      TextView image44 = rootView.findViewById(id);
      if (image44 == null) {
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

      id = R.id.verity_code_layout;
      ConstraintLayout verityCodeLayout = rootView.findViewById(id);
      if (verityCodeLayout == null) {
        break missingId;
      }

      id = R.id.verity_pwd_again_layout;
      ConstraintLayout verityPwdAgainLayout = rootView.findViewById(id);
      if (verityPwdAgainLayout == null) {
        break missingId;
      }

      id = R.id.verity_pwd_layout;
      ConstraintLayout verityPwdLayout = rootView.findViewById(id);
      if (verityPwdLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a FrameLayout; any other root type
      // fails here with ClassCastException, after every lookup has already succeeded.
      return new ModuleLoginFragmentPwdUpdateBinding((FrameLayout) rootView, codeBtn, confirmBtn,
          etLoginCode, etLoginPwd, etLoginPwd44, forgetPwdBtn, forgetPwdBtn44, forgetPwdLayout,
          image3, image4, image44, rootLayout, scrollView, verityCodeLayout, verityPwdAgainLayout,
          verityPwdLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // points at the exact layout ID. The exception is a NullPointerException although no null was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
