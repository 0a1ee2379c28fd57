/*
 * Wraps the social fragment layout in typed view references. inflate builds the layout from
 * module_social_fragment_social, attaches it to a parent when asked, then hands the root to bind.
 * bind looks up six child views by ID and either builds the binding from all of them or throws,
 * naming the ID it could not find. The fields are set once in the private constructor, so a
 * binding that exists holds every view.
 */
package com.weldaren.cpfate.module_social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.lib_common.widget.ViewPager2StupidParent;
import com.weldaren.cpfate.module_social.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ModuleSocialFragmentSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final View statusView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2StupidParent viewPagerParent;

  private ModuleSocialFragmentSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterButton, @NonNull MagicIndicator magicIndicator,
      @NonNull ImageView searchButton, @NonNull View statusView, @NonNull ViewPager2 viewPager,
      @NonNull ViewPager2StupidParent viewPagerParent) {
    this.rootView = rootView;
    // The parameter is called filterButton but the public field is filterBtn, which is the name
    // callers must use.
    this.filterBtn = filterButton;
    this.magicIndicator = magicIndicator;
    this.searchButton = searchButton;
    this.statusView = statusView;
    this.viewPager = viewPager;
    this.viewPagerParent = viewPagerParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSocialFragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no parent, and the caller must add it to
    // the view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSocialFragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Otherwise inflate would return the
    // parent rather than the layout's own root, and bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.module_social_fragment_social, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSocialFragmentSocialBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup, so after any break it still names the view that was missing.
    missingId: {
      id = R.id.filter_btn;
      ImageView filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_parent;
      ViewPager2StupidParent viewPagerParent = rootView.findViewById(id);
      if (viewPagerParent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new ModuleSocialFragmentSocialBinding((ConstraintLayout) rootView, filterButton,
          magicIndicator, searchButton, statusView, viewPager, viewPagerParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
