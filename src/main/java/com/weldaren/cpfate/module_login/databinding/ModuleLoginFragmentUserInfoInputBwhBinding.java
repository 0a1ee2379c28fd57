/*
 * Binds a layout holding bust, hip and waist pickers of type SingleTextWheelPicker, plus a tip
 * text and a title text. inflate creates the tree from module_login_fragment_user_info_input_bwh,
 * attaches it only on request, and passes the root to bind. bind returns the holder or throws an
 * exception naming the first ID it could not find.
 */
package com.weldaren.cpfate.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_3dpickerview.SingleTextWheelPicker;
import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginFragmentUserInfoInputBwhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The pickers come from picker_view_bust, picker_view_hip and picker_view_waist. All three share
   * one type, so mixing up two of them in the constructor call would compile and silently bind the
   * wrong picker.
   */
  @NonNull
  public final SingleTextWheelPicker bustPicker;

  @NonNull
  public final SingleTextWheelPicker hipPicker;

  @NonNull
  public final SingleTextWheelPicker waistPicker;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind. Parameters are bust, hip, waist, tip, title, and
   * the bind call passes them in exactly this order.
   */
  private ModuleLoginFragmentUserInfoInputBwhBinding(@NonNull ConstraintLayout root,
      @NonNull SingleTextWheelPicker bustPicker, @NonNull SingleTextWheelPicker hipPicker,
      @NonNull SingleTextWheelPicker waistPicker, @NonNull TextView tipText,
      @NonNull TextView titleText) {
    this.root = root;
    this.bustPicker = bustPicker;
    this.hipPicker = hipPicker;
    this.waistPicker = waistPicker;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputBwhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root, which is what bind casts and
    // searches.
    View root = inflater.inflate(R.layout.module_login_fragment_user_info_input_bwh, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputBwhBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go bust, hip, waist, tv_tip, tv_title. A null result breaks out with id naming that
    // view, so if several are absent the earliest in this order is reported.
    missingId: {
      id = R.id.picker_view_bust;
      SingleTextWheelPicker bustPicker = rootView.findViewById(id);
      if (bustPicker == null) {
        break missingId;
      }

      id = R.id.picker_view_hip;
      SingleTextWheelPicker hipPicker = rootView.findViewById(id);
      if (hipPicker == null) {
        break missingId;
      }

      id = R.id.picker_view_waist;
      SingleTextWheelPicker waistPicker = rootView.findViewById(id);
      if (waistPicker == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a ConstraintLayout.
      return new ModuleLoginFragmentUserInfoInputBwhBinding((ConstraintLayout) rootView, bustPicker,
          hipPicker, waistPicker, tipText, titleText);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
