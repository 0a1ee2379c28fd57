package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

/**
 * Holds only the root of module_personal_activity_account_balance; the layout's top element has to
 * be a ConstraintLayout or bind fails.
 */
public final class ModulePersonalActivityAccountBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModulePersonalActivityAccountBalanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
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
  public static ModulePersonalActivityAccountBalanceBinding inflate(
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
  public static ModulePersonalActivityAccountBalanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the root gets layout params from parent without being
    // added; the adding is done below, once.
    View root = inflater.inflate(R.layout.module_personal_activity_account_balance, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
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
  public static ModulePersonalActivityAccountBalanceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new ModulePersonalActivityAccountBalanceBinding((ConstraintLayout) rootView);
  }
}
