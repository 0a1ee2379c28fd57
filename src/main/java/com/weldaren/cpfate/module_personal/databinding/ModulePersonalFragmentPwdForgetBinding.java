/*
 * Binds a form layout whose root is a LinearLayout wrapping a NestedScrollView and several
 * ConstraintLayout sections, with a SectionEditText, three EditText inputs, several TextView
 * buttons and labels, a title view and a confirm button. inflate loads the layout and passes its
 * root to bind. bind resolves twenty child ids one after another and then either builds a binding
 * through the private constructor with all twenty views or throws, naming the first id it could
 * not find. The binding keeps no state beyond these final references, so callers read the public
 * fields directly to attach listeners or read input.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_common.widget.SectionEditText;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentPwdForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final CommonImageBtn confirmButton;

  @NonNull
  public final EditText forgetCodeEdit;

  /**
   * Found under R.id.et_login_pwd44, a separate input from etLoginPwd, which comes from
   * R.id.et_login_pwd.
   */
  @NonNull
  public final EditText loginPwd44Edit;

  @NonNull
  public final EditText etLoginPwd;

  /**
   * A SectionEditText found under R.id.et_setting_mobile, the same id the step-2 binding uses for
   * its own mobileEdit field.
   */
  @NonNull
  public final SectionEditText mobileEdit;

  @NonNull
  public final ConstraintLayout forgetCodeView;

  @NonNull
  public final ConstraintLayout forgetMobileView;

  @NonNull
  public final TextView forgetPwdButton;

  @NonNull
  public final TextView forgetPwdButton44;

  @NonNull
  public final ConstraintLayout forgetPwdLayout;

  /**
   * image4View, image44View, image5View and image6View are all looked up as TextView, so the
   * layout must declare each of them as a TextView or a subclass; any other view type makes bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final TextView image4View;

  @NonNull
  public final TextView image44View;

  @NonNull
  public final TextView image5View;

  @NonNull
  public final TextView image6View;

  /**
   * The ConstraintLayout found under R.id.root_view, a child inside the layout rather than the
   * LinearLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final ConstraintLayout verifyPwdAgainLayout;

  @NonNull
  public final ConstraintLayout verifyPwdLayout;

  /**
   * Seven TextView, six ConstraintLayout and three EditText parameters share types here, so
   * swapping two of them in bind's call still compiles and silently wires the wrong view to a
   * field; keep bind's argument order matched to this signature.
   */
  private ModulePersonalFragmentPwdForgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeButton, @NonNull CommonImageBtn confirmButton,
      @NonNull EditText forgetCodeEdit, @NonNull EditText loginPwdEdit,
      @NonNull EditText loginPwd44Edit, @NonNull SectionEditText mobileEdit,
      @NonNull ConstraintLayout forgetCodeView, @NonNull ConstraintLayout forgetMobileView,
      @NonNull TextView forgetPwdButton, @NonNull TextView forgetPwdButton44,
      @NonNull ConstraintLayout forgetPwdLayout, @NonNull TextView image4View,
      @NonNull TextView image44View, @NonNull TextView image5View, @NonNull TextView image6View,
      @NonNull ConstraintLayout rootView1, @NonNull NestedScrollView scrollView,
      @NonNull CommonTitleView titleView, @NonNull ConstraintLayout verifyPwdAgainLayout,
      @NonNull ConstraintLayout verifyPwdLayout) {
    this.rootView = rootView;
    this.codeBtn = codeButton;
    this.confirmButton = confirmButton;
    this.forgetCodeEdit = forgetCodeEdit;
    this.etLoginPwd = loginPwdEdit;
    this.loginPwd44Edit = loginPwd44Edit;
    this.mobileEdit = mobileEdit;
    this.forgetCodeView = forgetCodeView;
    this.forgetMobileView = forgetMobileView;
    this.forgetPwdButton = forgetPwdButton;
    this.forgetPwdButton44 = forgetPwdButton44;
    this.forgetPwdLayout = forgetPwdLayout;
    this.image4View = image4View;
    this.image44View = image44View;
    this.image5View = image5View;
    this.image6View = image6View;
    this.rootLayout = rootView1;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.verifyPwdAgainLayout = verifyPwdAgainLayout;
    this.verifyPwdLayout = verifyPwdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalFragmentPwdForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentPwdForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens next when requested, and
    // parent.addView throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.module_personal_fragment_pwd_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentPwdForgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if forget_pwd_btn44 is missing, the break
    // leaves id at R.id.forget_pwd_btn44, the ten lookups after it never run, and the throw below
    // names that id.
    missingId: {
      id = R.id.code_btn;
      TextView codeButton = rootView.findViewById(id);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      CommonImageBtn confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_forget_code;
      EditText forgetCodeEdit = rootView.findViewById(id);
      if (forgetCodeEdit == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      EditText loginPwdEdit = rootView.findViewById(id);
      if (loginPwdEdit == null) {
        break missingId;
      }

      id = R.id.et_login_pwd44;
      EditText loginPwd44Edit = rootView.findViewById(id);
      if (loginPwd44Edit == null) {
        break missingId;
      }

      id = R.id.et_setting_mobile;
      SectionEditText mobileEdit = rootView.findViewById(id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.forget_code_view;
      ConstraintLayout forgetCodeView = rootView.findViewById(id);
      if (forgetCodeView == null) {
        break missingId;
      }

      id = R.id.forget_mobile_view;
      ConstraintLayout forgetMobileView = rootView.findViewById(id);
      if (forgetMobileView == null) {
        break missingId;
      }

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

      id = R.id.image4;
      TextView image4View = rootView.findViewById(id);
      if (image4View == null) {
        break missingId;
      }

      id = R.id.image44;
      TextView image44View = rootView.findViewById(id);
      if (image44View == null) {
        break missingId;
      }

      id = R.id.image5;
      TextView image5View = rootView.findViewById(id);
      if (image5View == null) {
        break missingId;
      }

      id = R.id.image6;
      TextView image6View = rootView.findViewById(id);
      if (image6View == null) {
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.verity_pwd_again_layout;
      ConstraintLayout verifyPwdAgainLayout = rootView.findViewById(id);
      if (verifyPwdAgainLayout == null) {
        break missingId;
      }

      id = R.id.verity_pwd_layout;
      ConstraintLayout verifyPwdLayout = rootView.findViewById(id);
      if (verifyPwdLayout == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root element is a LinearLayout; bind on a
      // view of another type fails here with a ClassCastException, after all twenty lookups have
      // passed.
      return new ModulePersonalFragmentPwdForgetBinding((LinearLayout) rootView, codeButton,
          confirmButton, forgetCodeEdit, loginPwdEdit, loginPwd44Edit, mobileEdit, forgetCodeView,
          forgetMobileView, forgetPwdButton, forgetPwdButton44, forgetPwdLayout, image4View,
          image44View, image5View, image6View, rootView1, scrollView, titleView,
          verifyPwdAgainLayout, verifyPwdLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if the id
    // had no name it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
