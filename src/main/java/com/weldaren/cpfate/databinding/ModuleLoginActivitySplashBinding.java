/*
 * Binds the splash layout: inflate loads module_login_activity_splash, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the background image and the status text by
 * id and stores them, with the root, as final fields, or throws naming the first id not found.
 */
package com.weldaren.cpfate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.R;

public final class ModuleLoginActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final TextView statusView;

  private ModuleLoginActivitySplashBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView bgImage, @NonNull TextView statusView) {
    this.rootLayout = rootLayout;
    this.bgImage = bgImage;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ModuleLoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand here rather than through inflate, so root stays the layout's own
    // view; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.module_login_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginActivitySplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bg_img;
      AppCompatImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new ModuleLoginActivitySplashBinding((ConstraintLayout) rootView, bgImage,
          statusView);
    }
    // Reached only by break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
