/*
 * Binds the bottom bar of the person-detail screen, which holds two ImageButtonView controls for
 * chat and present. bind finds both under the ConstraintLayout root in a fixed order. If either is
 * absent it throws with that ID's resource name; otherwise it passes them to the private
 * constructor.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.ImageButtonView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutPersonDetailBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButtonView ivChatBtn;

  @NonNull
  public final ImageButtonView ivPresentBtn;

  private ModulePersonalLayoutPersonDetailBottomViewBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull ImageButtonView chatButton,
      @NonNull ImageButtonView presentButton) {
    this.rootLayout = rootLayout;
    this.ivChatBtn = chatButton;
    this.ivPresentBtn = presentButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalLayoutPersonDetailBottomViewBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Looked up first, so when both buttons are missing the reported ID is iv_chat_btn.
      id = R.id.iv_chat_btn;
      ImageButtonView chatButton = view.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.iv_present_btn;
      ImageButtonView presentButton = view.findViewById(id);
      if (presentButton == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null, which is what makes the @NonNull field
      // annotations hold.
      return new ModulePersonalLayoutPersonDetailBottomViewBinding((ConstraintLayout) view,
          chatButton, presentButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
