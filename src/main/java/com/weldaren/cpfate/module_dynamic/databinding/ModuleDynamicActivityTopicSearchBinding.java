/*
 * Binds the module_dynamic_activity_topic_search layout, whose root must be a ConstraintLayout, to
 * nine typed view fields. inflate creates the tree from the layout and passes its root to bind.
 * bind resolves each id beneath the root in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. A returned binding therefore has every field non-null, and because
 * the fields are final it stays tied to that one tree.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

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
import com.weldaren.cpfate.module_dynamic.R;

public final class ModuleDynamicActivityTopicSearchBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which declares ConstraintLayout so callers get the root
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout searchTitleLayout;

  @NonNull
  public final AppCompatEditText searchTextInput;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final ImageView imageView;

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

  /**
   * Private; bind is the only caller and has already ruled out null for each argument.
   */
  private ModuleDynamicActivityTopicSearchBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout searchTitleLayout, @NonNull AppCompatEditText searchTextInput,
      @NonNull RecyclerView hotRecyclerView, @NonNull ImageView imageView,
      @NonNull LinearLayout hotTopicLayout, @NonNull LinearLayout listTopicLayout,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull TextView confirmButton) {
    this.rootLayout = rootLayout;
    this.searchTitleLayout = searchTitleLayout;
    this.searchTextInput = searchTextInput;
    this.hotRecyclerView = hotRecyclerView;
    this.imageView = imageView;
    this.hotTopicLayout = hotTopicLayout;
    this.listTopicLayout = listTopicLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleDynamicActivityTopicSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDynamicActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent; a non-null
    // parent still provides layout parameters, and attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.module_dynamic_activity_topic_search, parent, false);
    // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDynamicActivityTopicSearchBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing is reported by its resource name.
    int id;
    // A break out of this labeled block leaves id holding the id whose lookup returned null; for
    // example, if both hot_recycler_view and recycler_view were absent, the break fires at
    // hot_recycler_view first, so only that one is reported.
    missingId: {
      id = R.id.cl_search_title;
      ConstraintLayout searchTitleLayout = rootView.findViewById(id);
      if (searchTitleLayout == null) {
        break missingId;
      }

      id = R.id.et_search_text;
      AppCompatEditText searchTextInput = rootView.findViewById(id);
      if (searchTextInput == null) {
        break missingId;
      }

      id = R.id.hot_recycler_view;
      RecyclerView hotRecyclerView = rootView.findViewById(id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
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

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleDynamicActivityTopicSearchBinding((ConstraintLayout) rootView,
          searchTitleLayout, searchTextInput, hotRecyclerView, imageView, hotTopicLayout,
          listTopicLayout, recyclerView, stateLayout, confirmButton);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
