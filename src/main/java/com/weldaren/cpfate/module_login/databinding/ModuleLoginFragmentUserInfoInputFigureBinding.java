/*
 * Binds the figure-input layout to typed references: a name text, height and weight pickers of
 * type SingleTextWheelPicker, a primary text and a description text. inflate builds the tree from
 * module_login_fragment_user_info_input_figure without attaching it, adds it to the parent on
 * request, and passes the root to bind. bind returns the holder, or throws an exception naming the
 * first ID it could not find.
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

public final class ModuleLoginFragmentUserInfoInputFigureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView descText;

  /**
   * Looked up under picker_view_height, with weightPicker from picker_view_weight. Both have the
   * same type, so swapping them in the constructor call would compile but bind each field to the
   * other picker.
   */
  @NonNull
  public final SingleTextWheelPicker heightPicker;

  @NonNull
  public final TextView nameText;

  /**
   * Looked up under R.id.text1, and descText under R.id.tv_desc.
   */
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final SingleTextWheelPicker weightPicker;

  /**
   * The parameter order is name, height, weight, primary, desc, and the bind call passes its
   * arguments in exactly this order.
   */
  private ModuleLoginFragmentUserInfoInputFigureBinding(@NonNull ConstraintLayout root,
      @NonNull TextView nameText, @NonNull SingleTextWheelPicker heightPicker,
      @NonNull SingleTextWheelPicker weightPicker, @NonNull TextView primaryText,
      @NonNull TextView descText) {
    this.root = root;
    this.nameText = nameText;
    this.heightPicker = heightPicker;
    this.weightPicker = weightPicker;
    this.primaryText = primaryText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputFigureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.module_login_fragment_user_info_input_figure, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputFigureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run name_text, picker_view_height, picker_view_weight, text1, tv_desc. Breaking out
    // leaves id at the first one that returned null.
    missingId: {
      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.picker_view_height;
      SingleTextWheelPicker heightPicker = rootView.findViewById(id);
      if (heightPicker == null) {
        break missingId;
      }

      id = R.id.picker_view_weight;
      SingleTextWheelPicker weightPicker = rootView.findViewById(id);
      if (weightPicker == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's root element.
      return new ModuleLoginFragmentUserInfoInputFigureBinding((ConstraintLayout) rootView, nameText,
          heightPicker, weightPicker, primaryText, descText);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
