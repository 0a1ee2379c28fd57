/*
 * Binds the dialog_report_layout layout, a ConstraintLayout root holding a nested
 * ConstraintLayout, an ImageView, a LinearLayout, five TextViews and two plain Views, to typed
 * final fields. inflate inflates the layout, optionally adds it to a parent, and calls bind. bind
 * resolves all ten children by ID in a fixed order and throws on the first one missing, so an
 * instance never holds a null field. Nested containers such as clSetHide and llContent are bound
 * alongside their descendants, because findViewById searches the whole tree under the root.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class DialogReportLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout, so another root class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout inside the root, not the root itself; bind finds it by its own ID.
   */
  @NonNull
  public final ConstraintLayout clSetHide;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final View vHideLine;

  private DialogReportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSetHide, @NonNull View firstLine, @NonNull ImageView ivVip,
      @NonNull LinearLayout llContent, @NonNull TextView tvBlacklist, @NonNull TextView tvCancel,
      @NonNull TextView tvFollow, @NonNull TextView tvHide, @NonNull TextView tvReport,
      @NonNull View vHideLine) {
    this.rootView = rootView;
    this.clSetHide = clSetHide;
    this.firstLine = firstLine;
    this.ivVip = ivVip;
    this.llContent = llContent;
    this.tvBlacklist = tvBlacklist;
    this.tvCancel = tvCancel;
    this.tvFollow = tvFollow;
    this.tvHide = tvHide;
    this.tvReport = tvReport;
    this.vHideLine = vHideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays unattached and gets no layout params from a container.
   */
  @NonNull
  public static DialogReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static DialogReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out with id still holding the ID just tried; only a full run reaches
    // the return.
    missingId: {
      // The checks run in the order below. If tv_follow and v_hide_line are both absent, only
      // tv_follow is named in the exception.
      id = R.id.cl_set_hide;
      // The assignment casts the found view, so a view with this ID that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout clSetHide = rootView.findViewById(id);
      if (clSetHide == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_blacklist;
      TextView tvBlacklist = rootView.findViewById(id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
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

      id = R.id.v_hide_line;
      View vHideLine = rootView.findViewById(id);
      if (vHideLine == null) {
        break missingId;
      }

      // Only reached once all ten children are found.
      return new DialogReportLayoutBinding((ConstraintLayout) rootView, clSetHide, firstLine,
          ivVip, llContent, tvBlacklist, tvCancel, tvFollow, tvHide, tvReport, vHideLine);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
