/*
 * Gives typed references to the views of the message-search detail layout: a fragment container, a
 * search input and a top view. inflate builds the layout and passes its root to bind. bind checks
 * the three ids in order and either returns a holder or throws an exception naming the first id
 * missing; getRoot returns the root as a ConstraintLayout.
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

public final class ModuleMessageActivityMessageSearchDetailBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView listFragment;

  @NonNull
  public final SimpleSearchView simpleSearchView;

  @NonNull
  public final View topView;

  /**
   * Private, so the fields are set only by bind after its null checks.
   */
  private ModuleMessageActivityMessageSearchDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FragmentContainerView listFragment, @NonNull SimpleSearchView simpleSearchView,
      @NonNull View topView) {
    this.rootLayout = rootLayout;
    this.listFragment = listFragment;
    this.simpleSearchView = simpleSearchView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleMessageActivityMessageSearchDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityMessageSearchDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a given parent supplies layout parameters. The step below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_message_activity_message_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityMessageSearchDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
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

      // The root cast comes last, so a root that is not a ConstraintLayout but has all three views
      // fails with ClassCastException, not the missing-view message.
      return new ModuleMessageActivityMessageSearchDetailBinding((ConstraintLayout) rootView,
          listFragment, simpleSearchView, topView);
    }
    // getResourceName gives the package-qualified name of the id held when the block broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
