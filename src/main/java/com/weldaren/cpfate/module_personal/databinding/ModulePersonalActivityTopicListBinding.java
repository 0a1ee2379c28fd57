/*
 * Binds the topic-list screen, which has a title bar, a search view, a tab indicator above a
 * ViewPager2 pager, and a state container. inflate creates the tree and passes its root to bind,
 * which finds the five children by ID in a fixed order and stores them with the root. A missing
 * child throws a NullPointerException naming the first absent ID.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.lib_common.widget.CommonSearchView;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_personal.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ModulePersonalActivityTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Found under the ID search_layout and typed as CommonSearchView. Changing that element's class
   * in the layout would break the assignment at runtime.
   */
  @NonNull
  public final CommonSearchView searchView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Found under title_layout. In this layout that ID holds a CommonTitleView, unlike the
   * person-details layout, where the same ID is a ConstraintLayout.
   */
  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  private ModulePersonalActivityTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull CommonSearchView searchView,
      @NonNull StateLayout stateLayout, @NonNull CommonTitleView titleView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.searchView = searchView;
    this.stateLayout = stateLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens separately so that bind
    // still receives the layout's own root.
    View root = inflater.inflate(R.layout.module_personal_activity_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalActivityTopicListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order sets which ID is reported when several are missing: magic_indicator is checked
    // first and view_pager last.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.search_layout;
      CommonSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws before any binding exists.
      return new ModulePersonalActivityTopicListBinding((ConstraintLayout) rootView, magicIndicator,
          searchView, stateLayout, titleView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
