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
 * Binding for module_personal_activity_auth_center with only the root view; getRoot returns that
 * same ConstraintLayout on every call.
 */
public final class ModulePersonalActivityAuthCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModulePersonalActivityAuthCenterBinding(@NonNull ConstraintLayout rootView) {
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
  public static ModulePersonalActivityAuthCenterBinding inflate(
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
  public static ModulePersonalActivityAuthCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.module_personal_activity_auth_center, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent ends in NullPointerException.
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
  public static ModulePersonalActivityAuthCenterBinding bind(@NonNull View rootView) {
    // Rejects null before the cast, giving an error named "rootView"; a root that is not a
    // ConstraintLayout still fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModulePersonalActivityAuthCenterBinding((ConstraintLayout) rootView);
  }
}
