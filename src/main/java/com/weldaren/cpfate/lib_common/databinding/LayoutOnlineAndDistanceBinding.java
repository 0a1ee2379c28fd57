/*
 * Binds the online-status-and-distance layout, rooted at a LinearLayout, to typed fields for its
 * four children: a plain View, a ShapeableImageView and two TextViews. Inflation creates the tree
 * and then calls bind. Bind resolves the children by ID in declaration order and fails on the
 * first one that is missing.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldaren.cpfate.lib_common.R;

/**
 * <p>
 * 类描述：在线状态和距离
 * </p>
 */
public final class LayoutOnlineAndDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ShapeableImageView ivRoundPoint;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOnlineStatus;

  private LayoutOnlineAndDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull ShapeableImageView ivRoundPoint,
      @NonNull TextView tvDistance, @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivRoundPoint = ivRoundPoint;
    this.tvDistance = tvDistance;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnlineAndDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnlineAndDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is only used here to build layout parameters. Attaching is left to the
    // next step, so inflate returns the layout root and not the parent, and bind gets the right
    // view.
    View root = inflater.inflate(R.layout.layout_online_and_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnlineAndDistanceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps out to report its ID.
    int id;
    missingId: {
      id = R.id.divider_line;
      // This is typed as View, so a widget of any class under divider_line satisfies the lookup;
      // only its absence fails.
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_round_point;
      ShapeableImageView ivRoundPoint = rootView.findViewById(id);
      if (ivRoundPoint == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = rootView.findViewById(id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutOnlineAndDistanceBinding((LinearLayout) rootView, dividerLine, ivRoundPoint,
          tvDistance, tvOnlineStatus);
    }
    // id still names the lookup that failed, so the message reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
