/*
 * Holds typed references to the views of one inflated layout, so callers look each one up by id
 * only once. Both inflate methods build the view tree from the layout resource and pass it to
 * bind. bind resolves twelve child views, three of them wrapped in nested item bindings of one
 * type, and throws if any required id is absent. getRoot returns the top ConstraintLayout that
 * callers place on screen.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_common.widget.MarqueeTextView;
import com.weldaren.cpfate.lib_common.widget.tagtext.TagEditText;
import com.weldaren.cpfate.module_personal.R;

/**
 * Instances come only from bind through the private constructor, so every field is set and
 * non-null once an object exists.
 */
public final class ModulePersonalActivityDynamicCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a View, so the included layout's own view is reached through
   * commentLayout.getRoot().
   */
  @NonNull
  public final ModulePersonalLayoutUserFuncItemBinding commentLayout;

  @NonNull
  public final TagEditText etContent;

  @NonNull
  public final RecyclerView imageRecyclerView;

  /**
   * Typed as plain View, so bind casts nothing and any widget class under this id is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final ModulePersonalLayoutUserFuncItemBinding localLayout;

  @NonNull
  public final MarqueeTextView mtvTip;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final ModulePersonalLayoutUserFuncItemBinding topicLayout;

  @NonNull
  public final RecyclerView topicRecyclerView;

  /**
   * Parameter order must match the argument order of the call in bind, since several parameters
   * share a type and a swap would still compile.
   */
  private ModulePersonalActivityDynamicCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModulePersonalLayoutUserFuncItemBinding commentLayout,
      @NonNull TagEditText etContent, @NonNull RecyclerView imageRecyclerView,
      @NonNull View line1, @NonNull LinearLayout llComment, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llTopic, @NonNull ModulePersonalLayoutUserFuncItemBinding localLayout,
      @NonNull MarqueeTextView mtvTip, @NonNull CommonTitleView titleLayout,
      @NonNull ModulePersonalLayoutUserFuncItemBinding topicLayout,
      @NonNull RecyclerView topicRecyclerView) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.etContent = etContent;
    this.imageRecyclerView = imageRecyclerView;
    this.line1 = line1;
    this.llComment = llComment;
    this.llLocation = llLocation;
    this.llTopic = llTopic;
    this.localLayout = localLayout;
    this.mtvTip = mtvTip;
    this.titleLayout = titleLayout;
    this.topicLayout = topicLayout;
    this.topicRecyclerView = topicRecyclerView;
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
  public static ModulePersonalActivityDynamicCreateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_* attributes from the XML are ignored.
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
  public static ModulePersonalActivityDynamicCreateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent without
    // attaching, and the attach happens below; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.module_personal_activity_dynamic_create, parent, false);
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
  public static ModulePersonalActivityDynamicCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.comment_layout;
      // findViewById searches the whole subtree under rootView, including rootView itself.
      View commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }
      // The nested bind applies its own required-id checks to the included layout and throws from
      // there if they fail.
      ModulePersonalLayoutUserFuncItemBinding binding_commentLayout = ModulePersonalLayoutUserFuncItemBinding.bind(commentLayout);

      id = R.id.et_content;
      // A view of another class under this id makes the cast throw ClassCastException, which is
      // not caught here.
      TagEditText etContent = (TagEditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.image_recycler_view;
      RecyclerView imageRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = (LinearLayout) rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = (LinearLayout) rootView.findViewById(id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.local_layout;
      View localLayout = rootView.findViewById(id);
      if (localLayout == null) {
        break missingId;
      }
      // Same nested-binding step as for commentLayout, applied to the second included item.
      ModulePersonalLayoutUserFuncItemBinding binding_localLayout = ModulePersonalLayoutUserFuncItemBinding.bind(localLayout);

      id = R.id.mtv_tip;
      MarqueeTextView mtvTip = (MarqueeTextView) rootView.findViewById(id);
      if (mtvTip == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = (CommonTitleView) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topic_layout;
      View topicLayout = rootView.findViewById(id);
      if (topicLayout == null) {
        break missingId;
      }
      // Third and last nested item binding, built from the view found at topic_layout.
      ModulePersonalLayoutUserFuncItemBinding binding_topicLayout = ModulePersonalLayoutUserFuncItemBinding.bind(topicLayout);

      id = R.id.topic_recycler_view;
      RecyclerView topicRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (topicRecyclerView == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ModulePersonalActivityDynamicCreateBinding((ConstraintLayout) rootView,
          binding_commentLayout, etContent, imageRecyclerView, line1, llComment, llLocation,
          llTopic, binding_localLayout, mtvTip, titleLayout, binding_topicLayout,
          topicRecyclerView);
    }
    // id still holds the value set just before the failed lookup: if mtv_tip is missing, id was
    // assigned at that step, the break exits, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
