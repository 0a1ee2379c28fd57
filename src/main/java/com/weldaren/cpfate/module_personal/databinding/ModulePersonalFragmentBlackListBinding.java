/*
 * Wraps the module_personal_fragment_black_list layout, a ConstraintLayout root holding a
 * FragmentContainerView and a CommonTitleView. Both inflate overloads end in bind, which looks up
 * list_fragment and then title_layout. bind either builds the holder or throws, naming the absent
 * id. The fields are final, so one holder stays tied to the tree it was built from.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The FragmentContainerView at list_fragment; bind only looks it up and puts no fragment into
   * it.
   */
  @NonNull
  public final FragmentContainerView listFragment;

  @NonNull
  public final CommonTitleView titleLayout;

  private ModulePersonalFragmentBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView listFragment, @NonNull CommonTitleView titleLayout) {
    this.rootView = rootView;
    this.listFragment = listFragment;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching; without a parent, the new root gets no
   * layout params from one.
   */
  @NonNull
  public static ModulePersonalFragmentBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps the return value the new root rather than
    // the parent.
    View root = inflater.inflate(R.layout.module_personal_fragment_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentBlackListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.list_fragment;
      FragmentContainerView listFragment = rootView.findViewById(id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ModulePersonalFragmentBlackListBinding((ConstraintLayout) rootView, listFragment,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
