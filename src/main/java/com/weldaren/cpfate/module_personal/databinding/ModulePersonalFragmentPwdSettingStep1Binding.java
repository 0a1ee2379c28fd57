/*
 * Binds a two-input form layout: a LinearLayout root wrapping a NestedScrollView and
 * ConstraintLayout sections with two EditText fields, two TextView labels, a title view and a
 * confirm button. inflate loads the layout and delegates to bind. bind checks eleven child ids in
 * order and calls the private constructor only when all are found; otherwise it throws, naming the
 * first missing id. Its id set matches the step-2 binding's without code_btn and
 * et_setting_mobile, plus et_setting_pwd.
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
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentPwdSettingStep1Binding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonImageBtn confirmButton;

  @NonNull
  public final ConstraintLayout confirmPwdView;

  @NonNull
  public final EditText confirmPwdEdit;

  /**
   * Found under R.id.et_setting_pwd; the constructor receives it as settingPwdEdit.
   */
  @NonNull
  public final EditText etSettingPwd;

  /**
   * Both image fields are TextView lookups, so the layout must declare those ids as TextView or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView image5View;

  @NonNull
  public final TextView image6View;

  /**
   * The ConstraintLayout under R.id.root_view, not the LinearLayout returned by getRoot.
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
   * Four ConstraintLayout, two EditText and two TextView parameters share types, so reordering
   * bind's call still compiles but binds the wrong view to a field.
   */
  private ModulePersonalFragmentPwdSettingStep1Binding(@NonNull LinearLayout rootView,
      @NonNull CommonImageBtn confirmButton, @NonNull ConstraintLayout confirmPwdView,
      @NonNull EditText confirmPwdEdit, @NonNull EditText settingPwdEdit,
      @NonNull TextView image5View, @NonNull TextView image6View,
      @NonNull ConstraintLayout rootView1, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout settingPwdLayout, @NonNull ConstraintLayout settingPwdView,
      @NonNull CommonTitleView titleView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmPwdView = confirmPwdView;
    this.confirmPwdEdit = confirmPwdEdit;
    this.etSettingPwd = settingPwdEdit;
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
  public static ModulePersonalFragmentPwdSettingStep1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentPwdSettingStep1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false gives layout parameters without attaching; the
    // addView below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_personal_fragment_pwd_setting_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentPwdSettingStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If et_setting_pwd is missing, the break leaves id at R.id.et_setting_pwd, so the exception
    // names it and the seven lookups after it never run.
    missingId: {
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

      id = R.id.et_setting_pwd;
      EditText settingPwdEdit = rootView.findViewById(id);
      if (settingPwdEdit == null) {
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

      // The cast assumes the layout's root is a LinearLayout; a view of another type fails here
      // with a ClassCastException, after every lookup has passed.
      return new ModulePersonalFragmentPwdSettingStep1Binding((LinearLayout) rootView, confirmButton,
          confirmPwdView, confirmPwdEdit, settingPwdEdit, image5View, image6View, rootView1,
          scrollView, settingPwdLayout, settingPwdView, titleView);
    }
    // getResourceName turns the numeric id into its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
