/*
 * Gives typed access to the dynamic-detail layout: a title, a list, a refresh layout, a state
 * layout, and a bottom comment input with an avatar, a text field and a button. inflate creates
 * the layout and hands its root to bind. bind finds eight required children by id and throws,
 * naming the first one that is absent. Instances exist only after every lookup succeeds, so each
 * public field is non-null.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_dynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleDynamicActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id inside the root, separate from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout bottomInputLayout;

  @NonNull
  public final ImageFilterView commentAvatar;

  @NonNull
  public final ImageView commentBtn;

  @NonNull
  public final AppCompatEditText commentContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTitleView titleLayout;

  /**
   * Private: only bind calls it, once all eight children are found.
   */
  private ModuleDynamicActivityDynamicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomInputLayout, @NonNull ImageFilterView commentAvatar,
      @NonNull ImageView commentBtn, @NonNull AppCompatEditText commentContent,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull CommonTitleView titleLayout) {
    this.rootView = rootView;
    this.bottomInputLayout = bottomInputLayout;
    this.commentAvatar = commentAvatar;
    this.commentBtn = commentBtn;
    this.commentContent = commentContent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDynamicActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot false keeps the return value the
    // layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.module_dynamic_activity_dynamic_detail, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first miss ends the block, so the order decides which
   * id the error names; findViewById also matches rootView itself.
   */
  @NonNull
  public static ModuleDynamicActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bottom_input_layout;
      ConstraintLayout bottomInputLayout = rootView.findViewById(id);
      if (bottomInputLayout == null) {
        break missingId;
      }

      id = R.id.comment_avatar;
      ImageFilterView commentAvatar = rootView.findViewById(id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      ImageView commentBtn = rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_content;
      AppCompatEditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is spelled refreshLayout, unlike the snake_case ids around it, so the layout must
      // use that exact spelling.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ModuleDynamicActivityDynamicDetailBinding((ConstraintLayout) rootView,
          bottomInputLayout, commentAvatar, commentBtn, commentContent, recyclerView, refreshLayout,
          stateLayout, titleLayout);
    }
    // Example: without comment_btn, id is R.id.comment_btn and the message ends in id/comment_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
