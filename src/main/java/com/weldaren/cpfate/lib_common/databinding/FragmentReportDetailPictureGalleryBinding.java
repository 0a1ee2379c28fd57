/*
 * Binds the fragment_report_detail_picture_gallery layout: a ConstraintLayout root holding a
 * CommonTitleView and a ViewPager2. The inflate overloads build the tree and pass the root to
 * bind. bind resolves both views by ID and throws on the first that is missing. Callers then use
 * the title view and the pager through the final fields.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.lib_common.R;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;

public final class FragmentReportDetailPictureGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final ViewPager2 vpPictures;

  private FragmentReportDetailPictureGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView titleLayout, @NonNull ViewPager2 vpPictures) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.vpPictures = vpPictures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDetailPictureGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDetailPictureGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching manually afterwards keeps root as the
    // inflated ConstraintLayout that bind needs.
    View root = inflater.inflate(R.layout.fragment_report_detail_picture_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDetailPictureGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each null lookup breaks out of the labeled block with id set to the missing ID. The title
      // is checked before the pager, so if both are absent only the title's ID is reported.
      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vp_pictures;
      ViewPager2 vpPictures = rootView.findViewById(id);
      if (vpPictures == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentReportDetailPictureGalleryBinding((ConstraintLayout) rootView, titleLayout,
          vpPictures);
    }
    // The message includes the resource name of the ID that failed, found through the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
