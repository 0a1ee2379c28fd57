/*
 * Gives typed references to the views of the recent-contact layout. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id and either returns a holder
 * whose public fields point at those views or throws an exception naming the missing id. The root
 * itself must be a ConstraintLayout, and it is exposed twice: through getRoot and as the container
 * field.
 */
package com.weldaren.cpfate.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecentContactBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout cvHead;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivMessageContactService;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View topInset;

  /**
   * Private: instances come only from bind, which has already checked that every view is non-null.
   */
  private FragmentRecentContactBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout cvHead, @NonNull ConstraintLayout container,
      @NonNull ImageView ivMessageContactService, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View topInset) {
    this.rootLayout = rootLayout;
    this.cvHead = cvHead;
    this.container = container;
    this.ivMessageContactService = ivMessageContactService;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRecentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout parameters and attaching, when
    // asked, is left to the next step. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recent_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentContactBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cv_head;
      ConstraintLayout cvHead = rootView.findViewById(id);
      if (cvHead == null) {
        break missingId;
      }

      // The container is not looked up by id; it is the root view itself, so it can never be
      // missing. A root of another type fails here with ClassCastException before the remaining
      // lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_message_contact_service;
      ImageView ivMessageContactService = rootView.findViewById(id);
      if (ivMessageContactService == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_inset;
      View topInset = rootView.findViewById(id);
      if (topInset == null) {
        break missingId;
      }

      return new FragmentRecentContactBinding((ConstraintLayout) rootView, cvHead, container,
          ivMessageContactService, recyclerView, refreshLayout, topInset);
    }
    // Reached only through a break. id still holds the last id tried, and getResourceName turns it
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
