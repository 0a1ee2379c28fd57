/*
 * Binds a form layout that adds a SectionEditText input and a code TextView to a confirm section:
 * a LinearLayout root wrapping a NestedScrollView, ConstraintLayout sections, an EditText, two
 * TextView labels, a title view and a confirm button. inflate loads the layout and hands its root
 * to bind. bind checks twelve ids in order and only then builds the binding through the private
 * constructor; otherwise the first id that cannot be found is named in the thrown exception. Its
 * ids overlap the step-1 binding's, apart from code_btn, et_setting_mobile and step 1's
 * et_setting_pwd.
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

public final class ModulePersonalFragmentPwdSettingStep2Binding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final CommonImageBtn confirmButton;

  @NonNull
  public final ConstraintLayout confirmPwdView;

  @NonNull
  public final EditText confirmPwdEdit;

  /**
   * A SectionEditText found under R.id.et_setting_mobile, the same id the forget binding uses for
   * its mobileEdit field.
   */
  @NonNull
  public final SectionEditText mobileEdit;

  @NonNull
  public final TextView image5View;

  @NonNull
  public final TextView image6View;

  /**
   * The ConstraintLayout under R.id.root_view, distinct from the LinearLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout settingPwdLayout;

  @NonNull
  public final ConstraintLayout settingPwdView;

  @NonNull
  public final CommonTitleView titleView;

  /**
   * Four ConstraintLayout and three TextView parameters share types, so a reordered argument in
   * bind's call compiles but silently wires the wrong view to a field.
   */
  private ModulePersonalFragmentPwdSettingStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView codeButton, @NonNull CommonImageBtn confirmButton,
      @NonNull ConstraintLayout confirmPwdView, @NonNull EditText confirmPwdEdit,
      @NonNull SectionEditText mobileEdit, @NonNull TextView image5View,
      @NonNull TextView image6View, @NonNull ConstraintLayout rootView1,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout settingPwdLayout,
      @NonNull ConstraintLayout settingPwdView, @NonNull CommonTitleView titleView) {
    this.rootView = rootView;
    this.codeBtn = codeButton;
    this.confirmButton = confirmButton;
    this.confirmPwdView = confirmPwdView;
    this.confirmPwdEdit = confirmPwdEdit;
    this.mobileEdit = mobileEdit;
    this.image5View = image5View;
    this.image6View = image6View;
    this.rootLayout = rootView1;
    this.scrollView = scrollView;
    this.settingPwdLayout = settingPwdLayout;
    this.settingPwdView = settingPwdView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalFragmentPwdSettingStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentPwdSettingStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false gives layout parameters without attaching; the
    // addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_personal_fragment_pwd_setting_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentPwdSettingStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If code_btn is missing, the first break fires with id at R.id.code_btn, none of the other
    // eleven lookups run, and the throw below names code_btn.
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

      id = R.id.confirm_pwd_view;
      ConstraintLayout confirmPwdView = rootView.findViewById(id);
      if (confirmPwdView == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText confirmPwdEdit = rootView.findViewById(id);
      if (confirmPwdEdit == null) {
        break missingId;
      }

      id = R.id.et_setting_mobile;
      SectionEditText mobileEdit = rootView.findViewById(id);
      if (mobileEdit == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException, after all twelve lookups have succeeded.
      return new ModulePersonalFragmentPwdSettingStep2Binding((LinearLayout) rootView, codeButton,
          confirmButton, confirmPwdView, confirmPwdEdit, mobileEdit, image5View, image6View,
          rootView1, scrollView, settingPwdLayout, settingPwdView, titleView);
    }
    // If the id itself has no resource name, getResourceName throws Resources.NotFoundException
    // instead of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
