/*
 * Binds the views of the dynamic-create layout to typed fields, so callers can reach them without
 * their own findViewById calls. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and fails on the first one that
 * is absent. Three of the children are included layouts, and each is wrapped in a nested
 * LayoutLinearFuncItemBinding. Instances come only from bind, so every public field is set once
 * and is final.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.databinding.LayoutLinearFuncItemBinding;
import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_common.widget.MarqueeTextView;
import com.weldaren.cpfate.lib_common.widget.tagtext.TagEditText;
import com.weldaren.cpfate.module_dynamic.R;

public final class ModuleDynamicActivityDynamicCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with id comment_layout. localLayout and topicLayout are
   * built the same way from their own included views, so all three share one item type.
   */
  @NonNull
  public final LayoutLinearFuncItemBinding commentLayout;

  @NonNull
  public final TagEditText etContent;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final LayoutLinearFuncItemBinding localLayout;

  @NonNull
  public final MarqueeTextView mtvTip;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final LayoutLinearFuncItemBinding topicLayout;

  @NonNull
  public final RecyclerView topicRecyclerView;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final CommonImageBtn tvLaunchBtn;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * arguments as given and checks nothing itself.
   */
  private ModuleDynamicActivityDynamicCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLinearFuncItemBinding commentLayout, @NonNull TagEditText etContent,
      @NonNull RecyclerView imageRecyclerView, @NonNull View line1,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llTopic, @NonNull LayoutLinearFuncItemBinding localLayout,
      @NonNull MarqueeTextView mtvTip, @NonNull CommonTitleView titleLayout,
      @NonNull LayoutLinearFuncItemBinding topicLayout, @NonNull RecyclerView topicRecyclerView,
      @NonNull TextView tvContentNum, @NonNull CommonImageBtn tvLaunchBtn) {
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
    this.tvContentNum = tvContentNum;
    this.tvLaunchBtn = tvLaunchBtn;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout, which is the top of the
   * inflated hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ModuleDynamicActivityDynamicCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDynamicActivityDynamicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the root's layout params.
    // It also makes inflate return the layout root itself rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.module_dynamic_activity_dynamic_create, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it; a null
    // parent with true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in the order below, searching rootView and its descendants, and
   * stops at the first one findViewById cannot find. Only that id is reported, even if several are
   * absent. The final cast throws ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ModuleDynamicActivityDynamicCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.comment_layout;
      View commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }
      // Built as soon as comment_layout is found, so it runs before the remaining ids are checked;
      // local_layout and topic_layout are handled the same way further down.
      LayoutLinearFuncItemBinding binding_commentLayout = LayoutLinearFuncItemBinding.bind(commentLayout);

      id = R.id.et_content;
      TagEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.image_recycler_view;
      RecyclerView imageRecyclerView = rootView.findViewById(id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = rootView.findViewById(id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.local_layout;
      View localLayout = rootView.findViewById(id);
      if (localLayout == null) {
        break missingId;
      }
      LayoutLinearFuncItemBinding binding_localLayout = LayoutLinearFuncItemBinding.bind(localLayout);

      id = R.id.mtv_tip;
      MarqueeTextView mtvTip = rootView.findViewById(id);
      if (mtvTip == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topic_layout;
      View topicLayout = rootView.findViewById(id);
      if (topicLayout == null) {
        break missingId;
      }
      LayoutLinearFuncItemBinding binding_topicLayout = LayoutLinearFuncItemBinding.bind(topicLayout);

      id = R.id.topic_recycler_view;
      RecyclerView topicRecyclerView = rootView.findViewById(id);
      if (topicRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = rootView.findViewById(id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tv_launch_btn;
      CommonImageBtn tvLaunchBtn = rootView.findViewById(id);
      if (tvLaunchBtn == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the three included views are passed
      // as their nested bindings, not as raw views.
      return new ModuleDynamicActivityDynamicCreateBinding((ConstraintLayout) rootView,
          binding_commentLayout, etContent, imageRecyclerView, line1, llComment, llLocation,
          llTopic, binding_localLayout, mtvTip, titleLayout, binding_topicLayout, topicRecyclerView,
          tvContentNum, tvLaunchBtn);
    }
    // For example, if et_content is absent, id still holds R.id.et_content here, and
    // getResourceName yields a name of the form package:id/et_content, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
