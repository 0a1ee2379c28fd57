/*
 * Binds a layout whose root holds a ViewPager2, giving typed access to the pager and to the root.
 * inflate builds the layout and calls bind. bind casts the root, looks up root_view_pager, and
 * either returns a binding or throws a NullPointerException naming that id.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.module_dynamic.R;

public final class ModuleDynamicActivityDynamicTikTokBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and contentLayout are interchangeable.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ModuleDynamicActivityDynamicTikTokBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicActivityDynamicTikTokBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDynamicActivityDynamicTikTokBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_dynamic_activity_dynamic_tik_tok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast happens before any lookup, so a root that is not a ConstraintLayout throws
   * ClassCastException even if the pager exists.
   */
  @NonNull
  public static ModuleDynamicActivityDynamicTikTokBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    // root_view_pager is the only required id, so any error message from here names it.
    missingId: {
      id = R.id.root_view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the root twice on purpose: once as the value getRoot returns and once as
      // contentLayout.
      return new ModuleDynamicActivityDynamicTikTokBinding((ConstraintLayout) rootView,
          contentLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
