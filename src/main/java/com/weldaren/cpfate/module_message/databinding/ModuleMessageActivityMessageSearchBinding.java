/*
 * Gives typed references to the views of the message-search layout: a fragment container for
 * results, a search input, a top view, and a row holding the chat-record and contact text views.
 * inflate builds the layout and passes its root to bind. bind looks up six child ids in order and
 * either returns a holder for them or throws an exception naming the first one absent. The root
 * must be a ConstraintLayout, because both getRoot and the holder store it as one.
 */
package com.weldaren.cpfate.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.SimpleSearchView;
import com.weldaren.cpfate.module_message.R;

public final class ModuleMessageActivityMessageSearchBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView listFragment;

  @NonNull
  public final LinearLayout llChooseType;

  @NonNull
  public final SimpleSearchView simpleSearchView;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvChatRecord;

  @NonNull
  public final TextView tvContact;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private ModuleMessageActivityMessageSearchBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FragmentContainerView listFragment, @NonNull LinearLayout llChooseType,
      @NonNull SimpleSearchView simpleSearchView, @NonNull View topView,
      @NonNull TextView tvChatRecord, @NonNull TextView tvContact) {
    this.rootLayout = rootLayout;
    this.listFragment = listFragment;
    this.llChooseType = llChooseType;
    this.simpleSearchView = simpleSearchView;
    this.topView = topView;
    this.tvChatRecord = tvChatRecord;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleMessageActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent still lends its layout parameters, and
    // attaching happens below only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_message_activity_message_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityMessageSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.list_fragment;
      FragmentContainerView listFragment = rootView.findViewById(id);
      if (listFragment == null) {
        break missingId;
      }

      id = R.id.ll_choose_type;
      LinearLayout llChooseType = rootView.findViewById(id);
      if (llChooseType == null) {
        break missingId;
      }

      id = R.id.simple_search_view;
      SimpleSearchView simpleSearchView = rootView.findViewById(id);
      if (simpleSearchView == null) {
        break missingId;
      }

      // topView is kept as a plain View, so any view type with this id passes the check.
      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_chat_record;
      TextView tvChatRecord = rootView.findViewById(id);
      if (tvChatRecord == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      return new ModuleMessageActivityMessageSearchBinding((ConstraintLayout) rootView, listFragment,
          llChooseType, simpleSearchView, topView, tvChatRecord, tvContact);
    }
    // Turns the id left by the failing lookup into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
