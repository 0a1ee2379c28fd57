/*
 * Wraps the nim_message_activity_bottom_layout layout: a divider view, an EmoticonPickerView, a
 * nested binding for the view found by layout_reply, and the LinearLayout root. bind looks up the
 * divider, picker and reply view in that order. It binds the reply view's subtree with
 * NimMessageActivityReplyLayoutBinding.bind and reuses the root as messageActivityBottomLayout. A
 * missing ID at this level raises a NullPointerException naming it.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;

public final class NimMessageActivityBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  /**
   * A binding object, not a view. Its views are reached through it, and its root is the view found
   * by layout_reply.
   */
  @NonNull
  public final NimMessageActivityReplyLayoutBinding layoutReply;

  /**
   * The same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout messageActivityBottomLayout;

  private NimMessageActivityBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull EmoticonPickerView emoticonPickerView,
      @NonNull NimMessageActivityReplyLayoutBinding layoutReply,
      @NonNull LinearLayout messageActivityBottomLayout) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.emoticonPickerView = emoticonPickerView;
    this.layoutReply = layoutReply;
    this.messageActivityBottomLayout = messageActivityBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageActivityBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageActivityBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout parameters; the addView below attaches on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_message_activity_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageActivityBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.emoticon_picker_view;
      EmoticonPickerView emoticonPickerView = rootView.findViewById(id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      View layoutReply = rootView.findViewById(id);
      if (layoutReply == null) {
        break missingId;
      }
      // Runs only after layout_reply is found. Any exception from this nested bind propagates
      // straight out and does not pass through the missing-ID handling below.
      NimMessageActivityReplyLayoutBinding binding_layoutReply = NimMessageActivityReplyLayoutBinding.bind(layoutReply);

      // Taken from the root without a lookup, so id is not updated and this entry cannot be
      // reported missing.
      LinearLayout messageActivityBottomLayout = (LinearLayout) rootView;

      return new NimMessageActivityBottomLayoutBinding((LinearLayout) rootView, dividerLine,
          emoticonPickerView, binding_layoutReply, messageActivityBottomLayout);
    }
    // id holds divider_line, emoticon_picker_view or layout_reply, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
