/*
 * Binds the city-input layout to typed references for a name text, a FrameLayout container held as
 * pickerParentView, a primary text and a description text. inflate builds the tree without
 * attaching it, adds it to the parent only when requested, and hands the root to bind. bind
 * returns the holder or throws an exception naming the first ID it could not find.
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

public final class ModuleLoginFragmentUserInfoInputCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final FrameLayout pickerParentView;

  /**
   * Looked up under R.id.text1, and descText comes from R.id.tv_desc; neither ID matches its field
   * name.
   */
  @NonNull
  public final TextView primaryText;

  /**
   * The parameter order (name, picker container, primary, desc) differs from the field order, and
   * the bind call follows this order, not the fields.
   */
  private ModuleLoginFragmentUserInfoInputCityBinding(@NonNull ConstraintLayout root,
      @NonNull TextView nameText, @NonNull FrameLayout pickerParentView,
      @NonNull TextView primaryText, @NonNull TextView descText) {
    this.root = root;
    this.nameText = nameText;
    this.pickerParentView = pickerParentView;
    this.primaryText = primaryText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputCityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.module_login_fragment_user_info_input_city, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is name_text, picker_parent_view, text1, tv_desc; id keeps the first ID
    // that returned null when the block is left early.
    missingId: {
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

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // Throws ClassCastException if the outermost layout element is not a ConstraintLayout.
      return new ModuleLoginFragmentUserInfoInputCityBinding((ConstraintLayout) rootView, nameText,
          pickerParentView, primaryText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
