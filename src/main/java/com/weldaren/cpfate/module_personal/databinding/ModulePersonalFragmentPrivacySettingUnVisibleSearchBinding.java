/*
 * Binds a search layout: a ConstraintLayout root holding a search EditText, a fragment container,
 * a back ImageView and a plain top View. inflate loads the layout and delegates to bind, and bind
 * can also be used on an already inflated view. bind runs four id lookups in a fixed order and
 * reaches the private constructor only once all of them succeed, so each public field is non-null
 * for the binding's lifetime.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentPrivacySettingUnVisibleSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView listFragment;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText etSearch;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from this field without a
   * cast.
   */
  @NonNull
  public final View topView;

  private ModulePersonalFragmentPrivacySettingUnVisibleSearchBinding(
      @NonNull ConstraintLayout rootView, @NonNull EditText searchEdit,
      @NonNull FragmentContainerView listFragment, @NonNull ImageView backButton,
      @NonNull View topView) {
    this.rootView = rootView;
    this.listFragment = listFragment;
    this.backButton = backButton;
    this.etSearch = searchEdit;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalFragmentPrivacySettingUnVisibleSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentPrivacySettingUnVisibleSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false gives the root layout parameters from parent without
    // attaching it; the manual addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_personal_fragment_privacy_setting_un_visible_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentPrivacySettingUnVisibleSearchBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labeled block and skips the return, so control
    // reaches the throw with id still set to the failing lookup. For example, if title_back_btn is
    // absent, the message names that id even when top_view is missing too, because top_view is
    // never checked.
    missingId: {
      id = R.id.et_search;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.list_fragment;
      FragmentContainerView listFragment = rootView.findViewById(id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.title_back_btn;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The constructor's parameter order differs from the field order above, so arguments must
      // follow the constructor signature, not the field declarations.
      return new ModulePersonalFragmentPrivacySettingUnVisibleSearchBinding(
          (ConstraintLayout) rootView, searchEdit, listFragment, backButton, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
