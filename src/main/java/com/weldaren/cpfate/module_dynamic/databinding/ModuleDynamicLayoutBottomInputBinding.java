/*
 * Wraps a bottom input bar, giving typed access to an avatar ImageFilterView, a send ImageView and
 * an AppCompatEditText for text entry. Instances come from bind. The fragment item binding calls
 * this bind with its bottom_layout child, so the lookups here are scoped to that subtree rather
 * than the whole screen.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_dynamic.R;

public final class ModuleDynamicLayoutBottomInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final AppCompatEditText contentInput;

  /**
   * The constructor is private, so bind is the only path that creates an instance, and every field
   * is non-null once it returns.
   */
  private ModuleDynamicLayoutBottomInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ImageView sendButton,
      @NonNull AppCompatEditText contentInput) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.sendButton = sendButton;
    this.contentInput = contentInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicLayoutBottomInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // Lookups run avatar, send button, then content input; the first absent id leaves the block
    // with id still set to it.
    missingId: {
      id = R.id.comment_avatar;
      ImageFilterView avatar = (ImageFilterView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      ImageView sendButton = (ImageView) rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.comment_content;
      // The view found under comment_content must be an AppCompatEditText or a subclass, or this
      // cast fails with ClassCastException.
      AppCompatEditText contentInput = (AppCompatEditText) rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      return new ModuleDynamicLayoutBottomInputBinding((ConstraintLayout) rootView, avatar,
          sendButton, contentInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
