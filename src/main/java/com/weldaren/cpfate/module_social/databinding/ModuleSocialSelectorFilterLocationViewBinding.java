/*
 * Binds a ConstraintLayout root to its ImageView and location TextView. bind looks up both by ID
 * and passes them to the private constructor, or throws, naming whichever ID was not found.
 */
package com.weldaren.cpfate.module_social.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_social.R;

public final class ModuleSocialSelectorFilterLocationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView locationText;

  private ModuleSocialSelectorFilterLocationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSocialSelectorFilterLocationViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // iv_image is checked before tv_location_text, so if both are missing the exception names
    // iv_image.
    missingId: {
      id = R.id.iv_image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // both children were found.
      return new ModuleSocialSelectorFilterLocationViewBinding((ConstraintLayout) rootView, imageView,
          locationText);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
