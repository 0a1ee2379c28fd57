/*
 * Gives typed access to the views of layout_common_search_view: a FrameLayout root holding two
 * ConstraintLayout groups, an edit text, two magnifier icons and a text view. Both inflate methods
 * create the hierarchy and pass it to bind, and bind can also be called alone on a root inflated
 * elsewhere. bind resolves every view once by id, and the private constructor stores them in final
 * fields. No instance is returned unless all six views were found, so callers can use the fields
 * without null checks.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class LayoutCommonSearchViewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clEditLayout;

  @NonNull
  public final ConstraintLayout clTextLayout;

  @NonNull
  public final AppCompatEditText etSearchText;

  @NonNull
  public final ImageView ivMagnifier;

  @NonNull
  public final ImageView ivTextMagnifier;

  @NonNull
  public final TextView tvSearchText;

  private LayoutCommonSearchViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clEditLayout, @NonNull ConstraintLayout clTextLayout,
      @NonNull AppCompatEditText etSearchText, @NonNull ImageView ivMagnifier,
      @NonNull ImageView ivTextMagnifier, @NonNull TextView tvSearchText) {
    this.rootView = rootView;
    this.clEditLayout = clEditLayout;
    this.clTextLayout = clTextLayout;
    this.etSearchText = etSearchText;
    this.ivMagnifier = ivMagnifier;
    this.ivTextMagnifier = ivTextMagnifier;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static LayoutCommonSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout
   * parameters for the root. The root is added to the parent by hand only when attachToParent is
   * true, and in that case parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutCommonSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view, so only that view is reported;
   * with both cl_text_layout and tv_search_text missing, the message names cl_text_layout. The
   * root must be a FrameLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static LayoutCommonSearchViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cl_edit_layout;
      ConstraintLayout clEditLayout = rootView.findViewById(id);
      if (clEditLayout == null) {
        break missingId;
      }

      id = R.id.cl_text_layout;
      ConstraintLayout clTextLayout = rootView.findViewById(id);
      if (clTextLayout == null) {
        break missingId;
      }

      id = R.id.et_search_text;
      AppCompatEditText etSearchText = rootView.findViewById(id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.iv_magnifier;
      ImageView ivMagnifier = rootView.findViewById(id);
      if (ivMagnifier == null) {
        break missingId;
      }

      id = R.id.iv_text_magnifier;
      ImageView ivTextMagnifier = rootView.findViewById(id);
      if (ivTextMagnifier == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      TextView tvSearchText = rootView.findViewById(id);
      if (tvSearchText == null) {
        break missingId;
      }

      return new LayoutCommonSearchViewBinding((FrameLayout) rootView, clEditLayout, clTextLayout,
          etSearchText, ivMagnifier, ivTextMagnifier, tvSearchText);
    }
    // Converts the numeric id into its package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
