/*
 * Holds typed references to ten child views: three ConstraintLayouts, two RecyclerViews, two
 * ImageViews and three TextViews, under a LinearLayout root. Only bind creates an instance. It
 * searches the given root for each required ID in turn, then either passes all ten views to the
 * private constructor or throws, naming the missing ID. There is no inflate method here, so the
 * caller must inflate the layout and pass in its root.
 */
package com.weldaren.cpfate.module_social.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_social.R;

public final class ModuleSocialLayoutSearchDynamicHotAndHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bestLayout;

  @NonNull
  public final TextView bestText;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView historyClearButton;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final ConstraintLayout clHot;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final ImageView resetButton;

  /**
   * Parameters come grouped by view type, not in field order, so historyLayout and hotLayout land
   * in clHistory and clHot. Swapping two arguments of the same type would still compile but bind
   * the wrong views.
   */
  private ModuleSocialLayoutSearchDynamicHotAndHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bestLayout, @NonNull ConstraintLayout historyLayout,
      @NonNull ConstraintLayout hotLayout, @NonNull RecyclerView historyRecyclerView,
      @NonNull RecyclerView hotRecyclerView, @NonNull ImageView historyClearButton,
      @NonNull ImageView resetButton, @NonNull TextView bestText,
      @NonNull TextView historyText, @NonNull TextView hotText) {
    this.rootView = rootView;
    this.bestLayout = bestLayout;
    this.bestText = bestText;
    this.clHistory = historyLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.historyClearButton = historyClearButton;
    this.historyText = historyText;
    this.clHot = hotLayout;
    this.hotRecyclerView = hotRecyclerView;
    this.hotText = hotText;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSocialLayoutSearchDynamicHotAndHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in alphabetical order of ID name, so when several views are missing, the first
    // in that order is reported. For example, if both iv_reset_btn and tv_hot_text are absent, the
    // exception names iv_reset_btn.
    missingId: {
      id = R.id.cl_best;
      ConstraintLayout bestLayout = rootView.findViewById(id);
      if (bestLayout == null) {
        break missingId;
      }

      id = R.id.cl_history;
      ConstraintLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.cl_hot;
      ConstraintLayout hotLayout = rootView.findViewById(id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.history_recycler_view;
      RecyclerView historyRecyclerView = rootView.findViewById(id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.hot_recycler_view;
      RecyclerView hotRecyclerView = rootView.findViewById(id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_history_clear_btn;
      ImageView historyClearButton = rootView.findViewById(id);
      if (historyClearButton == null) {
        break missingId;
      }

      id = R.id.iv_reset_btn;
      ImageView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.tv_best_text;
      TextView bestText = rootView.findViewById(id);
      if (bestText == null) {
        break missingId;
      }

      id = R.id.tv_history_text;
      TextView historyText = rootView.findViewById(id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.tv_hot_text;
      TextView hotText = rootView.findViewById(id);
      if (hotText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. A different root type throws
      // ClassCastException here even after every child was found.
      return new ModuleSocialLayoutSearchDynamicHotAndHistoryBinding((LinearLayout) rootView,
          bestLayout, historyLayout, hotLayout, historyRecyclerView, hotRecyclerView,
          historyClearButton, resetButton, bestText, historyText, hotText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
