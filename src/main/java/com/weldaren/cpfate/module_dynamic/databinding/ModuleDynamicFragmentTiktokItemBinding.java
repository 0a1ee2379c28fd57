/*
 * Holds typed references to the views of a fragment item layout: a root ConstraintLayout, a nested
 * bottom-input binding, a SmartRefreshLayout, a CommonTitleView and a ViewPager2. inflate builds
 * the view tree from the layout resource and passes its root to bind. bind looks up each child by
 * id, then either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find. Callers reach the children through the public final fields and the
 * root through getRoot.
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

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_dynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleDynamicFragmentTiktokItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the bottom_layout view, so its own child lookups search only inside
   * that subtree rather than the whole root.
   */
  @NonNull
  public final ModuleDynamicLayoutBottomInputBinding bottomInput;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  private ModuleDynamicFragmentTiktokItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModuleDynamicLayoutBottomInputBinding bottomInput,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTitleView titleView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomInput = bottomInput;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicFragmentTiktokItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the parent still supplies layout
    // params. When attachToParent is true, parent has to be non-null or addView dereferences null.
    View root = inflater.inflate(R.layout.module_dynamic_fragment_tiktok_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDynamicFragmentTiktokItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      View bottomLayout;
      id = R.id.bottom_layout;
      bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs here and throws its own exception if one of its children is absent,
      // before refresh_layout is even checked.
      ModuleDynamicLayoutBottomInputBinding bindingBottomInput = ModuleDynamicLayoutBottomInputBinding.bind(bottomLayout);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleView = (CommonTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other root type raises
      // ClassCastException instead.
      return new ModuleDynamicFragmentTiktokItemBinding((ConstraintLayout) rootView,
          bindingBottomInput, refreshLayout, titleView, viewPager);
    }
    // id still holds the last id tried, so the message names the first view not found. For
    // example, if bottom_layout resolves but refresh_layout does not, the refresh layout's name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
