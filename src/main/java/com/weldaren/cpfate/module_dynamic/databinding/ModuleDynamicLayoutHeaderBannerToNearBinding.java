/*
 * Holds a root ConstraintLayout and one Banner child under the id banner, the same shape as the
 * header banner binding. bind returns a binding when the banner is present and otherwise throws a
 * NullPointerException naming the id.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_dynamic.R;
import com.youth.banner.Banner;

public final class ModuleDynamicLayoutHeaderBannerToNearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  private ModuleDynamicLayoutHeaderBannerToNearBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicLayoutHeaderBannerToNearBinding bind(@NonNull View rootView) {
    // The same id name is used by the other banner header, so this lookup depends on rootView
    // being the root of this layout's own tree.
    int id = R.id.banner;
    Banner banner = (Banner) rootView.findViewById(id);
    if (banner == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ModuleDynamicLayoutHeaderBannerToNearBinding((ConstraintLayout) rootView, banner);
  }
}
