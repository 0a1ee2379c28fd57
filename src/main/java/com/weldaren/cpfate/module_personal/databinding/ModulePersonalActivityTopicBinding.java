/*
 * Binds the topic screen's layout: a search title bar with an edit field, a hot-topic section and
 * a topic-list section, each with its own RecyclerView, a state container and a confirm button.
 * inflate produces the tree and calls bind, which finds each child by ID in declaration order and
 * builds the holder. The first ID that yields no view stops the process, and its resource name
 * appears in the thrown NullPointerException.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalActivityTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchTitleLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * Separate from recyclerView: this one is found under hot_recycler_view and the other under
   * recycler_view, so the two lists are not interchangeable.
   */
  @NonNull
  public final RecyclerView hotRecyclerView;

  /**
   * Bound from the ID image1, the only child here whose field name differs from its ID's wording.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout hotTopicLayout;

  @NonNull
  public final LinearLayout listTopicLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView confirmButton;

  private ModulePersonalActivityTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchTitleLayout, @NonNull AppCompatEditText searchEditText,
      @NonNull RecyclerView hotRecyclerView, @NonNull ImageView image,
      @NonNull LinearLayout hotTopicLayout, @NonNull LinearLayout listTopicLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.searchTitleLayout = searchTitleLayout;
    this.searchEditText = searchEditText;
    this.hotRecyclerView = hotRecyclerView;
    this.image = image;
    this.hotTopicLayout = hotTopicLayout;
    this.listTopicLayout = listTopicLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.confirmButton = confirmButton;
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

  @NonNull
  public static ModulePersonalActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false keeps the returned view as the layout's root. When
    // attachToParent is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.module_personal_activity_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalActivityTopicBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched. Leaving the block early therefore reports
    // that ID: if et_search_text and tv_confirm_btn are both absent, the message names
    // et_search_text, since it comes second in the order and the confirm button comes last.
    missingId: {
      id = R.id.cl_search_title;
      ConstraintLayout searchTitleLayout = rootView.findViewById(id);
      if (searchTitleLayout == null) {
        break missingId;
      }

      id = R.id.et_search_text;
      AppCompatEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.hot_recycler_view;
      RecyclerView hotRecyclerView = rootView.findViewById(id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_hot_topic;
      LinearLayout hotTopicLayout = rootView.findViewById(id);
      if (hotTopicLayout == null) {
        break missingId;
      }

      id = R.id.ll_list_topic;
      LinearLayout listTopicLayout = rootView.findViewById(id);
      if (listTopicLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast requires the layout's top element to be
      // a ConstraintLayout.
      return new ModulePersonalActivityTopicBinding((ConstraintLayout) rootView, searchTitleLayout,
          searchEditText, hotRecyclerView, image, hotTopicLayout, listTopicLayout, recyclerView,
          stateLayout, confirmButton);
    }
    // getResourceName gives the readable package:type/entry form of the numeric ID used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
