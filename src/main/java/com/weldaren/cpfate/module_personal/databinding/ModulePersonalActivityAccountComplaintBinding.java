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
 * Wraps the root of module_personal_activity_account_complaint and exposes no child views, so no
 * ids are looked up.
 */
public final class ModulePersonalActivityAccountComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModulePersonalActivityAccountComplaintBinding(@NonNull ConstraintLayout rootView) {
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
  public static ModulePersonalActivityAccountComplaintBinding inflate(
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
  public static ModulePersonalActivityAccountComplaintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only to build layout params; attaching is done by hand, so the returned
    // root is the inflated view itself.
    View root = inflater.inflate(R.layout.module_personal_activity_account_complaint, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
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
  public static ModulePersonalActivityAccountComplaintBinding bind(@NonNull View rootView) {
    // Kept despite @NonNull because the annotation is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModulePersonalActivityAccountComplaintBinding((ConstraintLayout) rootView);
  }
}
