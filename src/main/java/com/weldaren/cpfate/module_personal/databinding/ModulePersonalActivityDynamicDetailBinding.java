package com.weldaren.cpfate.module_personal.databinding;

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
import com.weldaren.cpfate.module_personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for module_personal_activity_dynamic_detail; bind succeeds only if all eight named
 * children exist under the root.
 */
public final class ModulePersonalActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ModulePersonalActivityDynamicDetailBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates the layout for this View Binding class without attaching it to a parent.
   *
   * @param inflater The LayoutInflater object to inflate the view
   * @return The inflated View Binding instance
   */
  @NonNull
  public static ModulePersonalActivityDynamicDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout for this View Binding class into a ViewGroup.
   *
   * @param inflater The LayoutInflater object to inflate the view
   * @param parent The ViewGroup to attach the inflated view to
   * @param attachToParent Whether to attach the inflated view to the parent ViewGroup
   * @return The inflated View Binding instance
   */
  @NonNull
  public static ModulePersonalActivityDynamicDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_personal_activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an existing root View object and returns a View Binding instance.
   *
   * @param rootView The root View object to bind
   * @return The View Binding instance
   */
  @NonNull
  public static ModulePersonalActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label lets every failed lookup jump to one error path; id still names the view that was
    // not found.
    missingId: {
      id = R.id.bottom_input_layout;
      // There is no explicit null check on rootView, so a null root fails here with
      // NullPointerException.
      ConstraintLayout bottomInputLayout = (ConstraintLayout) rootView.findViewById(id);
      if (bottomInputLayout == null) {
        break missingId;
      }

      id = R.id.comment_avatar;
      ImageFilterView commentAvatar = (ImageFilterView) rootView.findViewById(id);
      if (commentAvatar == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these ids must be unique there or whichever
      // match the search reaches first is used.
      id = R.id.comment_btn;
      ImageView commentBtn = (ImageView) rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_content;
      AppCompatEditText commentContent = (AppCompatEditText) rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The id name refreshLayout is camelCase, unlike its neighbours, and has to match the layout
      // exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = (CommonTitleView) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast comes only after all children are found, so a root of another type fails
      // with ClassCastException last.
      return new ModulePersonalActivityDynamicDetailBinding((ConstraintLayout) rootView,
          bottomInputLayout, commentAvatar, commentBtn, commentContent, recyclerView, refreshLayout,
          stateLayout, titleLayout);
    }
    // getResourceName gives the full "package:type/name" form, so the message identifies which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
