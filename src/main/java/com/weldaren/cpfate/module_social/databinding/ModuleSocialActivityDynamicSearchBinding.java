/*
 * Holds the search title view and the ViewPager2 of the dynamic search layout under a
 * ConstraintLayout root. inflate passes the inflated layout to bind, which returns an instance
 * only if both views are found and otherwise throws with the missing id's resource name.
 */
package com.weldaren.cpfate.module_social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.lib_common.widget.SearchTitleView;
import com.weldaren.cpfate.module_social.R;

public final class ModuleSocialActivityDynamicSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SearchTitleView titleSearchLayout;

  public final ViewPager2 viewPager;

  private ModuleSocialActivityDynamicSearchBinding(ConstraintLayout rootView,
      SearchTitleView titleSearchLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleSearchLayout = titleSearchLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ModuleSocialActivityDynamicSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleSocialActivityDynamicSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately so
    // that the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.module_social_activity_dynamic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleSocialActivityDynamicSearchBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The title view is looked up before the pager, and the first null breaks out to the throw. If
    // both are missing, only title_search_layout is reported.
    missingId: {
      id = R.id.title_search_layout;
      SearchTitleView titleSearchLayout = rootView.findViewById(id);
      if (titleSearchLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ModuleSocialActivityDynamicSearchBinding((ConstraintLayout) rootView,
          titleSearchLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
