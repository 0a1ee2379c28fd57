/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes three of its children as
 * typed final fields. Callers either use inflate, which loads the layout and hands its root to
 * bind, or call bind directly on a view that already exists. bind looks each child up by id and
 * builds the object through the private constructor only when all three are found, so every field
 * of a returned binding is non-null. A missing child makes bind throw rather than return a partial
 * binding.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentPrivacySettingUnVisibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView listFragment;

  /**
   * Holds the view found under R.id.et_search, stored and typed as a TextView.
   */
  @NonNull
  public final TextView searchView;

  @NonNull
  public final CommonTitleView titleView;

  private ModulePersonalFragmentPrivacySettingUnVisibleBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView searchView,
      @NonNull FragmentContainerView listFragment, @NonNull CommonTitleView titleView) {
    this.rootView = rootView;
    this.listFragment = listFragment;
    this.searchView = searchView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalFragmentPrivacySettingUnVisibleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentPrivacySettingUnVisibleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater take layout parameters from parent
    // without attaching; attaching is done below only on request, and that step needs a non-null
    // parent or parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_personal_fragment_privacy_setting_un_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentPrivacySettingUnVisibleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search;
      TextView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.list_fragment;
      FragmentContainerView listFragment = rootView.findViewById(id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ModulePersonalFragmentPrivacySettingUnVisibleBinding((ConstraintLayout) rootView,
          searchView, listFragment, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
