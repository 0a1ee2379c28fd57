/*
 * Binds the hobby-input layout to typed references for a BubblePicker, a tip text and a title
 * text. inflate builds the tree from module_login_fragment_user_info_input_hobby without attaching
 * it, adds it to the parent only when asked, and passes the root to bind. bind returns the holder
 * or throws an exception naming the first ID it could not find.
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

import com.weldaren.cpfate.lib_bubblepicker.rendering.BubblePicker;
import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginFragmentUserInfoInputHobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BubblePicker bubblePicker;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind. tipText and titleText share a type, so their
   * argument order in bind must match this list.
   */
  private ModuleLoginFragmentUserInfoInputHobbyBinding(@NonNull ConstraintLayout root,
      @NonNull BubblePicker bubblePicker, @NonNull TextView tipText, @NonNull TextView titleText) {
    this.root = root;
    this.bubblePicker = bubblePicker;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputHobbyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout root, which is what bind casts.
    View root = inflater.inflate(R.layout.module_login_fragment_user_info_input_hobby, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputHobbyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go bubble_picker, tv_tip, tv_title. The first one that returns null ends the block
    // with id set to that ID.
    missingId: {
      id = R.id.bubble_picker;
      BubblePicker bubblePicker = rootView.findViewById(id);
      if (bubblePicker == null) {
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

      // Throws ClassCastException unless the layout's outermost element is a ConstraintLayout.
      return new ModuleLoginFragmentUserInfoInputHobbyBinding((ConstraintLayout) rootView,
          bubblePicker, tipText, titleText);
    }
    // The message names the resource entry, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
