/*
 * Gives typed access to the views of the module_login_fragment_pwd_forget layout, whose root is a
 * FrameLayout. inflate creates the tree from that resource and passes it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up nineteen views by ID in a fixed order
 * and stops at the first one absent, throwing instead of returning a partly filled object, so each
 * public field is non-null once an instance exists. Instances share no state; each only holds
 * references into its own tree.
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
import com.weldaren.cpfate.lib_common.widget.SectionEditText;
import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginFragmentPwdForgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final CommonImageBtn confirmBtn;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final SectionEditText etLoginName;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final EditText etLoginPwd44;

  @NonNull
  public final TextView forgetPwdButton;

  @NonNull
  public final TextView forgetPwdButton44;

  @NonNull
  public final ConstraintLayout forgetPwdLayout;

  /**
   * In this layout image1, image3, image4 and image44 are looked up as TextView; in the code and
   * password login bindings image1 and image3 are AppCompatImageView instead.
   */
  @NonNull
  public final TextView image1;

  @NonNull
  public final TextView image3;

  @NonNull
  public final TextView image4;

  @NonNull
  public final TextView image44;

  @NonNull
  public final ConstraintLayout mobileLayout;

  /**
   * Found under the ID root_view. When bind succeeds this is a descendant of the root, since the
   * FrameLayout root cannot be assigned to a ConstraintLayout variable.
   */
  @NonNull
  public final ConstraintLayout rootContentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout verityCodeLayout;

  @NonNull
  public final ConstraintLayout verityPwdAgainLayout;

  @NonNull
  public final ConstraintLayout verityPwdLayout;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ModuleLoginFragmentPwdForgetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView codeBtn, @NonNull CommonImageBtn confirmBtn,
      @NonNull EditText etLoginCode, @NonNull SectionEditText etLoginName,
      @NonNull EditText etLoginPwd, @NonNull EditText etLoginPwd44,
      @NonNull TextView forgetPwdButton, @NonNull TextView forgetPwdButton44,
      @NonNull ConstraintLayout forgetPwdLayout, @NonNull TextView image1, @NonNull TextView image3,
      @NonNull TextView image4, @NonNull TextView image44, @NonNull ConstraintLayout mobileLayout,
      @NonNull ConstraintLayout rootContentLayout, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout verityCodeLayout,
      @NonNull ConstraintLayout verityPwdAgainLayout, @NonNull ConstraintLayout verityPwdLayout) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.confirmBtn = confirmBtn;
    this.etLoginCode = etLoginCode;
    this.etLoginName = etLoginName;
    this.etLoginPwd = etLoginPwd;
    this.etLoginPwd44 = etLoginPwd44;
    this.forgetPwdButton = forgetPwdButton;
    this.forgetPwdButton44 = forgetPwdButton44;
    this.forgetPwdLayout = forgetPwdLayout;
    this.image1 = image1;
    this.image3 = image3;
    this.image4 = image4;
    this.image44 = image44;
    this.mobileLayout = mobileLayout;
    this.rootContentLayout = rootContentLayout;
    this.scrollView = scrollView;
    this.verityCodeLayout = verityCodeLayout;
    this.verityPwdAgainLayout = verityPwdAgainLayout;
    this.verityPwdLayout = verityPwdLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginFragmentPwdForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginFragmentPwdForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root and not parent; a
    // non-null parent still supplies the root's layout params. When attachToParent is true,
    // addView attaches it, which requires a non-null parent or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.module_login_fragment_pwd_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentPwdForgetBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after any break, it holds the ID of the view that
    // failed.
    int id;
    // A labeled block stands in for nineteen nested checks: each null result breaks out of it, and
    // only the return at its end leaves it normally, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.code_btn;
      // findViewById searches rootView and its descendants; the assignment throws
      // ClassCastException if the view with this ID has a type other than the variable's.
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

      id = R.id.et_login_name;
      SectionEditText etLoginName = rootView.findViewById(id);
      if (etLoginName == null) {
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

      // The field forgetPwdButton is filled from ID forget_pwd_btn, and forgetPwdButton44 from
      // forget_pwd_btn44.
      id = R.id.forget_pwd_btn;
      TextView forgetPwdButton = rootView.findViewById(id);
      if (forgetPwdButton == null) {
        break missingId;
      }

      id = R.id.forget_pwd_btn44;
      TextView forgetPwdButton44 = rootView.findViewById(id);
      if (forgetPwdButton44 == null) {
        break missingId;
      }

      id = R.id.forget_pwd_layout;
      ConstraintLayout forgetPwdLayout = rootView.findViewById(id);
      if (forgetPwdLayout == null) {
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

      id = R.id.mobile_layout;
      ConstraintLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootContentLayout = rootView.findViewById(id);
      if (rootContentLayout == null) {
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

      // The FrameLayout cast runs only after every lookup succeeds and throws ClassCastException
      // for any other root type.
      return new ModuleLoginFragmentPwdForgetBinding((FrameLayout) rootView, codeBtn,
          confirmBtn, etLoginCode, etLoginName, etLoginPwd, etLoginPwd44,
          forgetPwdButton, forgetPwdButton44, forgetPwdLayout, image1, image3, image4, image44,
          mobileLayout, rootContentLayout, scrollView, verityCodeLayout, verityPwdAgainLayout,
          verityPwdLayout);
    }
    // Example: if every lookup through et_login_pwd succeeds but et_login_pwd44 is absent, id is
    // R.id.et_login_pwd44 and the message names it as package:id/et_login_pwd44, even if later
    // views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
