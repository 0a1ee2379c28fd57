/*
 * Binds layout module_personal_fragment_person_detail into typed view references, including a
 * nested binding for the view under bottom_layout. The inflate overloads build the tree and hand
 * its root to bind. bind looks up thirteen children by id in a fixed order and calls the private
 * constructor only after all of them are found. The first absent child stops the lookup with a
 * NullPointerException naming its id, so a partly bound instance is never returned.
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

public final class ModulePersonalFragmentPersonDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final BlurBackgroundView blurBackground;

  /**
   * Holds a binding object built over the bottom_layout view rather than the raw view, so that
   * layout's children are reached through it.
   */
  @NonNull
  public final ModulePersonalLayoutPersonDetailBottomViewBinding bottomLayout;

  @NonNull
  public final OnlineInfoView onlineStateView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Set from the constructor's moreButton argument, which bind fills from iv_more_btn.
   */
  @NonNull
  public final AppCompatImageView ivMoreBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Typed as a plain View, so bind accepts whatever view class carries status_view.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final TextView titleUserNameText;

  /**
   * Set from blurView, found under view_blur. It is a plain ImageView, separate from the
   * BlurBackgroundView in blurBackground.
   */
  @NonNull
  public final ImageView viewBlur;

  /**
   * Private, so only bind creates instances. Arguments must follow the order used by the call in
   * bind: several share a type, and a swapped pair would still compile but bind the wrong views.
   */
  private ModulePersonalFragmentPersonDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BlurBackgroundView blurBackground,
      @NonNull ModulePersonalLayoutPersonDetailBottomViewBinding bottomLayout,
      @NonNull OnlineInfoView onlineStateView, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView moreButton, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull View statusView, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView titleNameText, @NonNull TextView titleUserNameText,
      @NonNull ImageView blurView) {
    this.rootLayout = rootLayout;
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
    this.titleNameText = titleNameText;
    this.titleUserNameText = titleUserNameText;
    this.viewBlur = blurView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalFragmentPersonDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflated root, not the parent, is what reaches
    // bind and gets cast there.
    View root = inflater.inflate(R.layout.module_personal_fragment_person_detail, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentPersonDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // When a lookup fails, break skips the return and leaves id on the failed id. For example, a
    // layout without iv_back_btn yields a message naming iv_back_btn, and the later lookups are
    // never attempted.
    missingId: {
      id = R.id.blur_background;
      BlurBackgroundView blurBackground = rootView.findViewById(id);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Built right after its null check, so the nested bind always receives a non-null view. This
      // happens before the remaining lookups run.
      ModulePersonalLayoutPersonDetailBottomViewBinding binding_bottomLayout = ModulePersonalLayoutPersonDetailBottomViewBinding.bind(bottomLayout);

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

      // title_layout is also the id of the CommonTitleView in the password layout, but here it
      // must resolve to a ConstraintLayout. The assignment casts findViewById's generic result at
      // runtime, so a different class fails with ClassCastException.
      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleNameText = rootView.findViewById(id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.tv_title_user_name;
      TextView titleUserNameText = rootView.findViewById(id);
      if (titleUserNameText == null) {
        break missingId;
      }

      id = R.id.view_blur;
      ImageView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ModulePersonalFragmentPersonDetailBinding((ConstraintLayout) rootView,
          blurBackground, binding_bottomLayout, onlineStateView, backButton, moreButton,
          recyclerView, refreshLayout, stateLayout, statusView, titleLayout, titleNameText,
          titleUserNameText, blurView);
    }
    // Reached only through a break. getResourceName converts the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
