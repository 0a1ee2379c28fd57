/*
 * Binds the search input layout, rooted at a FrameLayout, to its EditText and AppCompatImageView
 * children. Inflation hands the new tree to bind. Bind finds both views by ID, the edit text
 * first, and throws a NullPointerException naming the first one it cannot find.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

/**
 * <p>
 * 类描述：搜索输入框
 * </p>
 */
public final class LayoutSearchEditViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final AppCompatImageView image;

  private LayoutSearchEditViewBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearchText,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.etSearchText = etSearchText;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root, not the parent. The parent only supplies layout
    // parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.layout_search_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEditViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps out to report its ID.
    int id;
    missingId: {
      id = R.id.et_search_text;
      EditText etSearchText = rootView.findViewById(id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.image;
      // The declared type AppCompatImageView fixes the generic return of findViewById. A view
      // under ID image of an unrelated class therefore fails here with ClassCastException instead
      // of returning null.
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new LayoutSearchEditViewBinding((FrameLayout) rootView, etSearchText, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
