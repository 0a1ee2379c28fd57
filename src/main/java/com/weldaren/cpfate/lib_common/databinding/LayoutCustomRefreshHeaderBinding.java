/*
 * Binds layout_custom_refresh_header, a LinearLayout root with a single image view, to a typed
 * object. Both inflate methods end in bind. bind finds head_refresh_img by id and throws if it is
 * missing, so a returned instance holds both the root and the image.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class LayoutCustomRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headRefreshImg;

  private LayoutCustomRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headRefreshImg) {
    this.rootView = rootView;
    this.headRefreshImg = headRefreshImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. The root is added to it only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static LayoutCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one id is checked, so the labelled block has a single exit. The root must also be a
   * LinearLayout for the cast to succeed.
   */
  @NonNull
  public static LayoutCustomRefreshHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.head_refresh_img;
      ImageView headRefreshImg = rootView.findViewById(id);
      if (headRefreshImg == null) {
        break missingId;
      }

      return new LayoutCustomRefreshHeaderBinding((LinearLayout) rootView, headRefreshImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
