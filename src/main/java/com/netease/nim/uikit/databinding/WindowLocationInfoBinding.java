/*
 * Binds the window_location_info layout, a LinearLayout root holding one TextView found by the
 * tv_content id. As in the other bindings, inflation goes through bind. A layout without that id
 * therefore makes bind throw a NullPointerException naming it, instead of returning a binding with
 * a null field.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;

public final class WindowLocationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child. It is non-null in every constructed binding because bind checks it before
   * construction.
   */
  @NonNull
  public final TextView tvContent;

  private WindowLocationInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is this layout's own root. Attaching happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.window_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowLocationInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after the tv_content lookup has succeeded.
      return new WindowLocationInfoBinding((LinearLayout) rootView, tvContent);
    }
    // Resolves the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
