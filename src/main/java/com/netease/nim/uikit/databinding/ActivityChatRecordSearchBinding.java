/*
 * View binding for the chat record search layout, holding typed references to the root
 * LinearLayout, a search EditText, a clear ImageView, a RecyclerView and a cancel TextView. Both
 * inflate overloads inflate R.layout.activity_chat_record_search and hand the root to bind. bind
 * looks each view up by id and builds the binding only when all four are found; otherwise it
 * throws with the missing id's resource name.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;

public final class ActivityChatRecordSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNearbySearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final RecyclerView rcvNearbySearch;

  @NonNull
  public final TextView tvCancel;

  private ActivityChatRecordSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNearbySearch, @NonNull ImageView ivSearchClear,
      @NonNull RecyclerView rcvNearbySearch, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etNearbySearch = etNearbySearch;
    this.ivSearchClear = ivSearchClear;
    this.rcvNearbySearch = rcvNearbySearch;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRecordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRecordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root receives layout params generated
    // from the parent, while attaching stays under this method's control; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_record_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRecordSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_nearby_search;
      EditText etNearbySearch = rootView.findViewById(id);
      if (etNearbySearch == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.rcv_nearby_search;
      RecyclerView rcvNearbySearch = rootView.findViewById(id);
      if (rcvNearbySearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityChatRecordSearchBinding((LinearLayout) rootView, etNearbySearch,
          ivSearchClear, rcvNearbySearch, tvCancel);
    }
    // getResourceName turns the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
