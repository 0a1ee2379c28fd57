/*
 * Binds the dialog_person_info_more layout, a LinearLayout root with four TextViews, to typed
 * fields. Callers inflate through either inflate overload or wrap an existing view with bind. Both
 * paths reach bind, which checks each required id and either builds the instance or throws, naming
 * the first id not found.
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

public final class DialogPersonInfoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvGotoZoneInfo;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvReport;

  private DialogPersonInfoMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBlock,
      @NonNull TextView tvGotoZoneInfo, @NonNull TextView tvHide, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.tvBlock = tvBlock;
    this.tvGotoZoneInfo = tvGotoZoneInfo;
    this.tvHide = tvHide;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_person_info_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonInfoMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // findViewById also matches rootView itself and searches its descendants, so each id only
      // has to exist somewhere in the inflated tree.
      id = R.id.tv_block;
      TextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_goto_zone_info;
      TextView tvGotoZoneInfo = rootView.findViewById(id);
      if (tvGotoZoneInfo == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = rootView.findViewById(id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      return new DialogPersonInfoMoreBinding((LinearLayout) rootView, tvBlock, tvGotoZoneInfo,
          tvHide, tvReport);
    }
    // This is reached only after a break. If the id is not a resource known to these Resources,
    // getResourceName throws Resources.NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
