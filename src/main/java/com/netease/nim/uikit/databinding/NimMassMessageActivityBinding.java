/*
 * Holds typed references to the views of the nim_mass_message_activity layout, so callers can
 * reach them without looking each one up. Either inflate overload loads the layout and hands its
 * root to bind. bind finds twelve child views by ID in a fixed order and builds the instance only
 * when every one is present. The first missing view stops the search and raises a
 * NullPointerException naming that view's resource.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.uikit.R;

public final class NimMassMessageActivityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind fills it by casting the view it receives, so
   * that view must be a LinearLayout or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountLog;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final EditText numberEdit;

  @NonNull
  public final Button saveToLocalBtn;

  @NonNull
  public final Button sendToOthersBtn;

  @NonNull
  public final EditText sessionId;

  @NonNull
  public final Button stopBtn;

  @NonNull
  public final EditText timeEdit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NimMassMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountLog, @NonNull Button addBtn, @NonNull AppBarLayout appBarLayout,
      @NonNull Button clearBtn, @NonNull Button deleteBtn, @NonNull EditText numberEdit,
      @NonNull Button saveToLocalBtn, @NonNull Button sendToOthersBtn, @NonNull EditText sessionId,
      @NonNull Button stopBtn, @NonNull EditText timeEdit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountLog = accountLog;
    this.addBtn = addBtn;
    this.appBarLayout = appBarLayout;
    this.clearBtn = clearBtn;
    this.deleteBtn = deleteBtn;
    this.numberEdit = numberEdit;
    this.saveToLocalBtn = saveToLocalBtn;
    this.sendToOthersBtn = sendToOthersBtn;
    this.sessionId = sessionId;
    this.stopBtn = stopBtn;
    this.timeEdit = timeEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMassMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMassMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are created for it, but false stops the
    // inflater from attaching. Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.nim_mass_message_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMassMessageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // searched, so the code after the block knows which view was absent. A complete set returns
    // from inside and never reaches that code.
    missingId: {
      // id is set before each lookup so that a break reports this view's ID rather than the
      // previous one's.
      id = R.id.account_log;
      TextView accountLog = rootView.findViewById(id);
      if (accountLog == null) {
        break missingId;
      }

      id = R.id.add_btn;
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      Button clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      Button deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.number_edit;
      EditText numberEdit = rootView.findViewById(id);
      if (numberEdit == null) {
        break missingId;
      }

      id = R.id.save_to_local_btn;
      Button saveToLocalBtn = rootView.findViewById(id);
      if (saveToLocalBtn == null) {
        break missingId;
      }

      id = R.id.send_to_others_btn;
      Button sendToOthersBtn = rootView.findViewById(id);
      if (sendToOthersBtn == null) {
        break missingId;
      }

      id = R.id.session_id;
      EditText sessionId = rootView.findViewById(id);
      if (sessionId == null) {
        break missingId;
      }

      id = R.id.stop_btn;
      Button stopBtn = rootView.findViewById(id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.time_edit;
      EditText timeEdit = rootView.findViewById(id);
      if (timeEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new NimMassMessageActivityBinding((LinearLayout) rootView, accountLog, addBtn,
          appBarLayout, clearBtn, deleteBtn, numberEdit, saveToLocalBtn, sendToOthersBtn, sessionId,
          stopBtn, timeEdit, toolbar);
    }
    // Turns the ID left by the failed lookup into its package-qualified resource name. For
    // example, a missing stop button gives a message ending in "id/stop_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
