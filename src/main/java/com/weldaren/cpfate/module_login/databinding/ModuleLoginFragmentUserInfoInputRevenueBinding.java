/*
 * Holds typed references to the revenue input layout's views, which use the same four ids as the
 * profession screen. inflate creates the layout detached, attaches it to parent when asked, and
 * defers to bind. bind resolves name_text, picker_view, text1 and tv_desc in that order and stops
 * at the first absent one by throwing a NullPointerException with that resource name.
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

public final class ModuleLoginFragmentUserInfoInputRevenueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SingleTextWheelPicker pickerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvDesc;

  private ModuleLoginFragmentUserInfoInputRevenueBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView nameText, @NonNull SingleTextWheelPicker pickerView,
      @NonNull TextView text1, @NonNull TextView tvDesc) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.pickerView = pickerView;
    this.text1 = text1;
    this.tvDesc = tvDesc;
  }

  /**
   * Satisfies ViewBinding by returning the same object as getRootLayout, only typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputRevenueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters; attaching happens below so the view
    // handed to bind is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.module_login_fragment_user_info_input_revenue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputRevenueBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.picker_view;
      SingleTextWheelPicker pickerView = rootView.findViewById(id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException after all four lookups pass.
      return new ModuleLoginFragmentUserInfoInputRevenueBinding((ConstraintLayout) rootView,
          nameText, pickerView, text1, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
