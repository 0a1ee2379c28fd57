/*
 * Gives typed access to the read-receipt layout, a ConstraintLayout root with an ImageFilterView
 * and a TextView. inflate builds the layout and hands the root to bind. bind takes the outer
 * container directly from the root and then looks up the image and the text by id. The first
 * missing child ends binding with a NullPointerException that names its id.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;

public final class NimReadReciptLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvReaded;

  @NonNull
  public final ImageFilterView ivReaded;

  @NonNull
  public final TextView tvReaded;

  private NimReadReciptLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvReaded, @NonNull ImageFilterView ivReaded,
      @NonNull TextView tvReaded) {
    this.rootView = rootView;
    this.cvReaded = cvReaded;
    this.ivReaded = ivReaded;
    this.tvReaded = tvReaded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimReadReciptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimReadReciptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching is left to the addView call below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_read_recipt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimReadReciptLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The container field is the root itself, obtained by cast before any lookup, so cvReaded
      // and getRoot return the same ConstraintLayout.
      ConstraintLayout cvReaded = (ConstraintLayout) rootView;

      id = R.id.iv_readed;
      ImageFilterView ivReaded = rootView.findViewById(id);
      if (ivReaded == null) {
        break missingId;
      }

      id = R.id.tv_readed;
      TextView tvReaded = rootView.findViewById(id);
      if (tvReaded == null) {
        break missingId;
      }

      return new NimReadReciptLayoutBinding((ConstraintLayout) rootView, cvReaded, ivReaded,
          tvReaded);
    }
    // id still holds the last id tried, iv_readed or tv_readed, because the root cast above never
    // assigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
