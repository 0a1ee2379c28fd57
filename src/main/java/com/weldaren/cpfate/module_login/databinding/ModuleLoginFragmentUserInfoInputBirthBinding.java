/*
 * Binds the birth-input layout to typed references for its root and four children, one of which is
 * a FrameLayout container held as pickerParentView. inflate always inflates without attaching,
 * adds the root to the parent only when asked, then calls bind. bind either finds every required
 * ID or throws an exception naming the first one it could not find.
 */
package com.weldaren.cpfate.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginFragmentUserInfoInputBirthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView constellationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final FrameLayout pickerParentView;

  /**
   * Looked up under R.id.text1, not under an ID named after the field.
   */
  @NonNull
  public final TextView primaryText;

  private ModuleLoginFragmentUserInfoInputBirthBinding(@NonNull ConstraintLayout root,
      @NonNull TextView constellationText, @NonNull TextView nameText,
      @NonNull FrameLayout pickerParentView, @NonNull TextView primaryText) {
    this.root = root;
    this.constellationText = constellationText;
    this.nameText = nameText;
    this.pickerParentView = pickerParentView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputBirthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which is the object bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.module_login_fragment_user_info_input_birth, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputBirthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is constellation_text, name_text, picker_parent_view, text1; after a break,
    // id holds the first of these that returned null.
    missingId: {
      id = R.id.constellation_text;
      TextView constellationText = rootView.findViewById(id);
      if (constellationText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.picker_parent_view;
      FrameLayout pickerParentView = rootView.findViewById(id);
      if (pickerParentView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ModuleLoginFragmentUserInfoInputBirthBinding((ConstraintLayout) rootView,
          constellationText, nameText, pickerParentView, primaryText);
    }
    // The message carries the resource name, not the raw integer, so the failing layout ID can be
    // found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
