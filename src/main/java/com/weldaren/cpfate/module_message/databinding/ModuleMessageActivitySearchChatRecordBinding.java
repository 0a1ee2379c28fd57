/*
 * Binds the search chat record screen. inflate inflates the layout and passes its root to bind,
 * which finds the fragment container, the search view and a plain top View by ID. Instances come
 * only from bind, which requires all three views to exist and the root to be a ConstraintLayout.
 */
package com.weldaren.cpfate.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.SimpleSearchView;
import com.weldaren.cpfate.module_message.R;

public final class ModuleMessageActivitySearchChatRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView listFragment;

  @NonNull
  public final SimpleSearchView simpleSearchView;

  @NonNull
  public final View topView;

  private ModuleMessageActivitySearchChatRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView listFragment,
      @NonNull SimpleSearchView simpleSearchView, @NonNull View topView) {
    this.rootView = rootView;
    this.listFragment = listFragment;
    this.simpleSearchView = simpleSearchView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivitySearchChatRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivitySearchChatRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens through addView, so
    // a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.module_message_activity_search_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivitySearchChatRecordBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the failure path can report exactly which of the
    // three views was not found. For example, it reports R.id.top_view when only the first two
    // lookups succeed.
    int id;
    missingId: {
      id = R.id.list_fragment;
      FragmentContainerView listFragment = rootView.findViewById(id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.simple_search_view;
      SimpleSearchView simpleSearchView = rootView.findViewById(id);
      if (simpleSearchView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ModuleMessageActivitySearchChatRecordBinding((ConstraintLayout) rootView,
          listFragment, simpleSearchView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
