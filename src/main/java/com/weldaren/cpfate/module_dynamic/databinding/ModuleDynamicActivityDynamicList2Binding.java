/*
 * Binds a layout that holds a title view and a fragment container, giving typed access to both.
 * inflate builds the layout and calls bind, which requires fragment_container and then
 * title_layout. It throws a NullPointerException naming the first id it cannot find.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_dynamic.R;

public final class ModuleDynamicActivityDynamicList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The host view for fragments; this binding only exposes it and places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final CommonTitleView titleLayout;

  private ModuleDynamicActivityDynamicList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull CommonTitleView titleLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicActivityDynamicList2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDynamicActivityDynamicList2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.module_dynamic_activity_dynamic_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDynamicActivityDynamicList2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With two ids, a layout missing both reports fragment_container, since it is checked first.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ModuleDynamicActivityDynamicList2Binding((ConstraintLayout) rootView,
          fragmentContainer, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
