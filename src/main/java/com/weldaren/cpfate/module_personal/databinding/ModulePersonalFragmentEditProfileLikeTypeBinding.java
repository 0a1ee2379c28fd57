/*
 * Binds the module_personal_fragment_edit_profile_like_type layout, whose ConstraintLayout root
 * contains a BubblePicker at bubble_picker and a CommonTitleView at title_layout. Its ids and
 * field types match the hobby binding, but it inflates a different layout. inflate builds the tree
 * and defers to bind. bind returns a holder only when both views are found, and otherwise throws
 * with the absent id's name.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_bubblepicker.rendering.BubblePicker;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentEditProfileLikeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the id bubble_picker with the hobby binding; findViewById searches only within the
   * given tree, so the two screens never pick up each other's view.
   */
  @NonNull
  public final BubblePicker bubblePicker;

  @NonNull
  public final CommonTitleView titleLayout;

  private ModulePersonalFragmentEditProfileLikeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubblePicker bubblePicker, @NonNull CommonTitleView titleLayout) {
    this.rootView = rootView;
    this.bubblePicker = bubblePicker;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false).
   */
  @NonNull
  public static ModulePersonalFragmentEditProfileLikeTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentEditProfileLikeTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is; the branch below does any
    // attaching, and for that parent must be non-null.
    View root = inflater.inflate(R.layout.module_personal_fragment_edit_profile_like_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentEditProfileLikeTypeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bubble_picker;
      BubblePicker bubblePicker = rootView.findViewById(id);
      if (bubblePicker == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ModulePersonalFragmentEditProfileLikeTypeBinding((ConstraintLayout) rootView,
          bubblePicker, titleLayout);
    }
    // Turns the numeric id into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
