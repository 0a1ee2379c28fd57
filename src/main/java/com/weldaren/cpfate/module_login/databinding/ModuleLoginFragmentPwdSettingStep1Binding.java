/*
 * Gives typed access to the views of the module_login_fragment_pwd_setting_step1 layout, whose
 * root is a FrameLayout. inflate builds the tree from that resource and passes its root to bind,
 * or bind is called on a tree inflated elsewhere. bind finds ten views by ID in a fixed order and
 * throws at the first one absent, so an instance exists only with every public field non-null and
 * those fields never change afterwards.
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

public final class ModuleLoginFragmentPwdSettingStep1Binding implements ViewBinding {
  /**
   * The FrameLayout given to bind and returned by getRoot; it is a different view from
   * rootContentLayout, which comes from ID root_view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonImageBtn confirmButton;

  /**
   * Filled from ID confirm_pwd_view, while settingPwdView and settingPwdLayout come from
   * setting_pwd_view and setting_pwd_layout.
   */
  @NonNull
  public final ConstraintLayout confirmPwdLayout;

  /**
   * Filled from ID et_confirm_pwd; settingPwdInput comes from et_setting_pwd.
   */
  @NonNull
  public final EditText confirmPwdInput;

  @NonNull
  public final EditText settingPwdInput;

  @NonNull
  public final TextView image5;

  @NonNull
  public final TextView image6;

  @NonNull
  public final ConstraintLayout rootContentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout settingPwdLayout;

  @NonNull
  public final ConstraintLayout settingPwdView;

  /**
   * Private; reached only from bind, after each view has been found.
   */
  private ModuleLoginFragmentPwdSettingStep1Binding(@NonNull FrameLayout rootView,
      @NonNull CommonImageBtn confirmButton, @NonNull ConstraintLayout confirmPwdLayout,
      @NonNull EditText confirmPwdInput, @NonNull EditText settingPwdInput,
      @NonNull TextView image5, @NonNull TextView image6,
      @NonNull ConstraintLayout rootContentLayout, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout settingPwdLayout, @NonNull ConstraintLayout settingPwdView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmPwdLayout = confirmPwdLayout;
    this.confirmPwdInput = confirmPwdInput;
    this.settingPwdInput = settingPwdInput;
    this.image5 = image5;
    this.image6 = image6;
    this.rootContentLayout = rootContentLayout;
    this.scrollView = scrollView;
    this.settingPwdLayout = settingPwdLayout;
    this.settingPwdView = settingPwdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginFragmentPwdSettingStep1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginFragmentPwdSettingStep1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, and a non-null
    // parent still provides layout params. Attaching is done afterwards by addView, which requires
    // a non-null parent whenever attachToParent is true, or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.module_login_fragment_pwd_setting_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentPwdSettingStep1Binding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      // findViewById searches rootView and its descendants; if the view with this ID has another
      // type, the assignment throws ClassCastException.
      CommonImageBtn confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_pwd_view;
      ConstraintLayout confirmPwdLayout = rootView.findViewById(id);
      if (confirmPwdLayout == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText confirmPwdInput = rootView.findViewById(id);
      if (confirmPwdInput == null) {
        break missingId;
      }

      id = R.id.et_setting_pwd;
      EditText settingPwdInput = rootView.findViewById(id);
      if (settingPwdInput == null) {
        break missingId;
      }

      id = R.id.image5;
      TextView image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      TextView image6 = rootView.findViewById(id);
      if (image6 == null) {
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

      // The FrameLayout cast runs only after all ten lookups succeed and throws ClassCastException
      // for any other root type.
      return new ModuleLoginFragmentPwdSettingStep1Binding((FrameLayout) rootView, confirmButton,
          confirmPwdLayout, confirmPwdInput, settingPwdInput, image5, image6, rootContentLayout,
          scrollView, settingPwdLayout, settingPwdView);
    }
    // Example: if confirm_btn through et_confirm_pwd are found but et_setting_pwd is not, id is
    // R.id.et_setting_pwd and the message ends with package:id/et_setting_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
