/*
 * Gives callers typed references to eleven child views of the layout
 * module_personal_fragment_user_flash_or_wallet_album and to its ConstraintLayout root. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each child id in
 * a fixed order and either constructs the binding or throws. Every field is final, so one binding
 * always points at one view tree.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModulePersonalFragmentUserFlashOrWalletAlbumBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout llFlashRecovery;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView flashTipText;

  @NonNull
  public final TextView oneKeyRecoveryText;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final TextView titleTipText;

  /**
   * bind checks this view first, under R.id.cl_title_layout, yet it is the eleventh constructor
   * argument, so lookup order and argument order differ.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Declared as plain View, so whatever view class sits at R.id.v_status_view satisfies the
   * lookup.
   */
  @NonNull
  public final View statusView;

  /**
   * Private and without checks: it stores values as given, and only bind calls it, after every
   * lookup has returned non-null.
   */
  private ModulePersonalFragmentUserFlashOrWalletAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout flashRecoveryLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull TextView flashTipText,
      @NonNull TextView oneKeyRecoveryText, @NonNull TextView titleNameText,
      @NonNull TextView titleTipText, @NonNull ConstraintLayout titleLayout,
      @NonNull View statusView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.llFlashRecovery = flashRecoveryLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.flashTipText = flashTipText;
    this.oneKeyRecoveryText = oneKeyRecoveryText;
    this.titleNameText = titleNameText;
    this.titleTipText = titleTipText;
    this.titleLayout = titleLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalFragmentUserFlashOrWalletAlbumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root stays detached and its layout_
    // attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentUserFlashOrWalletAlbumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent. If
    // parent is given, it only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.module_personal_fragment_user_flash_or_wallet_album, parent, false);
    // A true attachToParent requires a non-null parent. The view is added before bind runs, so it
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentUserFlashOrWalletAlbumBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // For example, if iv_back_btn is absent, cl_title_layout has already matched, id now holds
    // R.id.iv_back_btn, and the thrown message names that id.
    missingId: {
      id = R.id.cl_title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_back_btn;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_flash_recovery;
      LinearLayout flashRecoveryLayout = rootView.findViewById(id);
      if (flashRecoveryLayout == null) {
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

      id = R.id.tv_flash_tip;
      TextView flashTipText = rootView.findViewById(id);
      if (flashTipText == null) {
        break missingId;
      }

      id = R.id.tv_one_key_recovery;
      TextView oneKeyRecoveryText = rootView.findViewById(id);
      if (oneKeyRecoveryText == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleNameText = rootView.findViewById(id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView titleTipText = rootView.findViewById(id);
      if (titleTipText == null) {
        break missingId;
      }

      id = R.id.v_status_view;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ModulePersonalFragmentUserFlashOrWalletAlbumBinding((ConstraintLayout) rootView,
          backButton, flashRecoveryLayout, recyclerView, refreshLayout, stateLayout, flashTipText,
          oneKeyRecoveryText, titleNameText, titleTipText, titleLayout, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, which propagates out of bind and out of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
