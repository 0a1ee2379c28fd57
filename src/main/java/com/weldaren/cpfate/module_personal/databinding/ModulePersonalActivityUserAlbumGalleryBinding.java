/*
 * Binds the album gallery screen: a CommonTitleView above a ViewPager2, both under a
 * ConstraintLayout root. inflate creates the tree, optionally attaches it, and calls bind. bind
 * finds title_layout and then view_pager, and throws a NullPointerException with the resource name
 * of whichever is missing first.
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

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalActivityUserAlbumGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  private ModulePersonalActivityUserAlbumGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView titleView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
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
  public static ModulePersonalActivityUserAlbumGalleryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalActivityUserAlbumGalleryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached by the inflater, so the value
    // returned is the layout's root. addView attaches it afterwards only on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.module_personal_activity_user_album_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalActivityUserAlbumGalleryBinding bind(@NonNull View rootView) {
    // The title is checked before the pager, so a layout lacking both reports title_layout.
    int id;
    missingId: {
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

      // Only built when both children exist. The cast needs a ConstraintLayout as the top element.
      return new ModulePersonalActivityUserAlbumGalleryBinding((ConstraintLayout) rootView,
          titleView, viewPager);
    }
    // The numeric ID is converted to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
