/*
 * Holds typed references to the person-details layout's root and its required child views, so
 * callers reach them without repeated findViewById calls. Both inflate methods end in bind, which
 * looks up each child by ID in a fixed order and passes them all to the private constructor. If
 * any child is absent, the lookup stops at once and a NullPointerException names that ID, so a
 * layout edit that drops or renames a view fails when the screen is built.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.BlurBackgroundView;
import com.weldaren.cpfate.lib_common.widget.OnlineInfoView;
import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModulePersonalActivityPersonDetailsBinding implements ViewBinding {
  /**
   * Top element of the inflated tree, kept private; getRoot and getRootLayout both hand out this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurBackgroundView blurBackground;

  /**
   * A nested binding for the bottom section rather than a plain view, so that section's children
   * are reached through this object's fields.
   */
  @NonNull
  public final ModulePersonalLayoutPersonDetailBottomViewBinding bottomLayout;

  @NonNull
  public final OnlineInfoView onlineStateView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Filled from the view under iv_more_btn; the constructor parameter that supplies it is named
   * moreButton.
   */
  @NonNull
  public final AppCompatImageView ivMoreBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final View statusView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleUserName;

  @NonNull
  public final ImageView viewBlur;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private ModulePersonalActivityPersonDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurBackgroundView blurBackground,
      @NonNull ModulePersonalLayoutPersonDetailBottomViewBinding bottomLayout,
      @NonNull OnlineInfoView onlineStateView, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView moreButton, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull View statusView, @NonNull ConstraintLayout titleLayout, @NonNull TextView titleName,
      @NonNull TextView titleUserName, @NonNull ImageView viewBlur) {
    this.rootView = rootView;
    this.blurBackground = blurBackground;
    this.bottomLayout = bottomLayout;
    this.onlineStateView = onlineStateView;
    this.backButton = backButton;
    this.ivMoreBtn = moreButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.statusView = statusView;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titleUserName = titleUserName;
    this.viewBlur = viewBlur;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout parameters
   * and nothing is attached.
   */
  @NonNull
  public static ModulePersonalActivityPersonDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null when attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ModulePersonalActivityPersonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the layout's root, which bind needs both to search and to cast.
    View root = inflater.inflate(R.layout.module_personal_activity_person_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalActivityPersonDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so breaking out of this block leaves id set to the
    // first view not found. With both buttons missing, the error names iv_back_btn, because it is
    // checked first.
    missingId: {
      id = R.id.blur_background;
      BlurBackgroundView blurBackground = rootView.findViewById(id);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The bottom container is handed to its own binding's bind as soon as it is found, before
      // the remaining IDs are checked.
      ModulePersonalLayoutPersonDetailBottomViewBinding bindingBottomLayout = ModulePersonalLayoutPersonDetailBottomViewBinding.bind(bottomLayout);

      id = R.id.cl_online_state;
      OnlineInfoView onlineStateView = rootView.findViewById(id);
      if (onlineStateView == null) {
        break missingId;
      }

      id = R.id.iv_back_btn;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_more_btn;
      AppCompatImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_title_user_name;
      TextView titleUserName = rootView.findViewById(id);
      if (titleUserName == null) {
        break missingId;
      }

      id = R.id.view_blur;
      ImageView viewBlur = rootView.findViewById(id);
      if (viewBlur == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ModulePersonalActivityPersonDetailsBinding((ConstraintLayout) rootView,
          blurBackground, bindingBottomLayout, onlineStateView, backButton, moreButton, recyclerView,
          refreshLayout, stateLayout, statusView, titleLayout, titleName, titleUserName, viewBlur);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
