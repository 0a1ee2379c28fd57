/*
 * Binds layout_item_social_platform, a ConstraintLayout root with one TextView under
 * tv_social_platform. Inflation goes through the three-argument inflate, which attaches only on
 * request and then calls bind. bind wraps the text view with the root or throws
 * NullPointerException naming the missing ID.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class LayoutItemSocialPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSocialPlatform;

  private LayoutItemSocialPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSocialPlatform) {
    this.rootView = rootView;
    this.tvSocialPlatform = tvSocialPlatform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSocialPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSocialPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_social_platform, parent, false);
    // A true flag with a null parent throws NullPointerException here, since the parent is used
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSocialPlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_social_platform;
      TextView tvSocialPlatform = rootView.findViewById(id);
      if (tvSocialPlatform == null) {
        break missingId;
      }

      // The labeled block ends in this return, so the code after the block runs only when the
      // lookup broke out on a missing view.
      return new LayoutItemSocialPlatformBinding((ConstraintLayout) rootView, tvSocialPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
