/*
 * Binds the result search layout: a FragmentContainerView and a text view under a ConstraintLayout
 * root. inflate passes the layout to bind, which throws with the missing view's resource name if
 * either lookup fails.
 */
package com.weldaren.cpfate.module_social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_social.R;

public final class ModuleSocialFragmentDynamicResultSearchItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  /**
   * Backed by the view with id tv_result_text; the field name leaves out the tv prefix.
   */
  public final TextView resultText;

  private ModuleSocialFragmentDynamicResultSearchItemBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer, TextView resultText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.resultText = resultText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ModuleSocialFragmentDynamicResultSearchItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleSocialFragmentDynamicResultSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens afterwards through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_social_fragment_dynamic_result_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleSocialFragmentDynamicResultSearchItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The fragment container is looked up first, so if both views are missing only
    // fragment_container appears in the exception.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_result_text;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleSocialFragmentDynamicResultSearchItemBinding((ConstraintLayout) rootView,
          fragmentContainer, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
