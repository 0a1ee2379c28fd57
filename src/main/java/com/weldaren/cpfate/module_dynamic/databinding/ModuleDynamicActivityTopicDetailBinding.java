/*
 * Binds the module_dynamic_activity_topic_detail layout, whose root must be a LinearLayout, to
 * typed fields. inflate builds the tree and passes its root to bind. bind resolves four plain
 * views and two included layouts, wraps each included root in that layout's own binding class, and
 * throws naming the first id it cannot find. The nested bindings are exposed as fields, so their
 * inner views are reached through searchTitleBinding and topicItemBinding rather than directly.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.databinding.LayoutCommonSearchTitleViewBinding;
import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_dynamic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleDynamicActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView topicBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LayoutCommonSearchTitleViewBinding searchTitleBinding;

  @NonNull
  public final ModuleDynamicAdapterTopicItemMaxBinding topicItemBinding;

  private ModuleDynamicActivityTopicDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView topicBackground, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull LayoutCommonSearchTitleViewBinding searchTitleBinding,
      @NonNull ModuleDynamicAdapterTopicItemMaxBinding topicItemBinding) {
    this.rootLayout = rootLayout;
    this.topicBackground = topicBackground;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.searchTitleBinding = searchTitleBinding;
    this.topicItemBinding = topicItemBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleDynamicActivityTopicDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDynamicActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflater returning the layout root, which bind needs; a
    // non-null parent still shapes the root's layout parameters, and attachToParent with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.module_dynamic_activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDynamicActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_topic_bg;
      ImageView topicBackground = rootView.findViewById(id);
      if (topicBackground == null) {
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

      id = R.id.title_search_layout;
      // Looked up as a plain View because only the include's presence is checked here; its type
      // and inner views are left to the nested binding's bind.
      View titleSearchLayout = rootView.findViewById(id);
      if (titleSearchLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, since nothing here
      // catches it and turns it into the missing-id message.
      LayoutCommonSearchTitleViewBinding searchTitleBinding = LayoutCommonSearchTitleViewBinding.bind(titleSearchLayout);

      id = R.id.topic_view;
      View topicView = rootView.findViewById(id);
      if (topicView == null) {
        break missingId;
      }
      // The topic_view include is wrapped the same way, by
      // ModuleDynamicAdapterTopicItemMaxBinding.bind.
      ModuleDynamicAdapterTopicItemMaxBinding topicItemBinding = ModuleDynamicAdapterTopicItemMaxBinding.bind(topicView);

      // The root must be a LinearLayout; another root type throws ClassCastException after every
      // lookup has succeeded.
      return new ModuleDynamicActivityTopicDetailBinding((LinearLayout) rootView, topicBackground,
          recyclerView, refreshLayout, stateLayout, searchTitleBinding, topicItemBinding);
    }
    // id holds the last id tried, which is the missing one; if state_layout were absent, the
    // message would end with id/state_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
