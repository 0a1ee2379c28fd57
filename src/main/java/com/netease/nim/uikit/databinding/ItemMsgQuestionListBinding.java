/*
 * Binds the item_msg_question_list layout, a LinearLayout root that also serves as cvQuestionList
 * and holds one RecyclerView. inflate passes the unattached root to bind. bind takes
 * cvQuestionList from the root itself and looks up only rv_question, throwing with that id's name
 * if it is absent.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;

public final class ItemMsgQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, cast from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout cvQuestionList;

  @NonNull
  public final RecyclerView rvQuestion;

  private ItemMsgQuestionListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvQuestionList, @NonNull RecyclerView rvQuestion) {
    this.rootView = rootView;
    this.cvQuestionList = cvQuestionList;
    this.rvQuestion = rvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_question_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgQuestionListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before the RecyclerView lookup.
      LinearLayout cvQuestionList = (LinearLayout) rootView;

      id = R.id.rv_question;
      RecyclerView rvQuestion = rootView.findViewById(id);
      if (rvQuestion == null) {
        break missingId;
      }

      return new ItemMsgQuestionListBinding((LinearLayout) rootView, cvQuestionList, rvQuestion);
    }
    // Only reachable when rv_question was not found, since that is the sole break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
