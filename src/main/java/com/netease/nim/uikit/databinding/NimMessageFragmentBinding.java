/*
 * Gives typed access to the views in the nim_message_fragment layout: two RecyclerViews, a
 * Chronometer with its tip texts and containers, a MsgBkImageView, a Guideline and several
 * FrameLayout and LinearLayout panels. Both inflate overloads build the tree and hand it to bind.
 * bind looks up twelve ids under the root, reuses the root as messageActivityLayout, and only then
 * calls the private constructor. The resulting object only holds these references; getRoot and
 * messageActivityLayout return the same LinearLayout. If any id is absent, bind throws a
 * NullPointerException naming it rather than returning a partial binding.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.helper.MsgBkImageView;

public final class NimMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutPlayAudio;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final MsgBkImageView messageActivityBackground;

  /**
   * Assigned from the root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout messageActivityLayout;

  @NonNull
  public final FrameLayout messageActivityListViewContainer;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final FrameLayout teamNotifyBarPanel;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView timerTip;

  @NonNull
  public final LinearLayout timerTipContainer;

  @NonNull
  public final TextView tvRecordStopTip;

  /**
   * Reached only from bind, once all twelve lookups and the root cast have succeeded, so every
   * field holds a non-null view.
   */
  private NimMessageFragmentBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutPlayAudio, @NonNull LinearLayout llTimer,
      @NonNull MsgBkImageView messageActivityBackground,
      @NonNull LinearLayout messageActivityLayout,
      @NonNull FrameLayout messageActivityListViewContainer,
      @NonNull RecyclerView messageListView, @NonNull RecyclerView recommendList,
      @NonNull FrameLayout teamNotifyBarPanel, @NonNull Chronometer timer,
      @NonNull TextView timerTip, @NonNull LinearLayout timerTipContainer,
      @NonNull TextView tvRecordStopTip) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layoutPlayAudio = layoutPlayAudio;
    this.llTimer = llTimer;
    this.messageActivityBackground = messageActivityBackground;
    this.messageActivityLayout = messageActivityLayout;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.messageListView = messageListView;
    this.recommendList = recommendList;
    this.teamNotifyBarPanel = teamNotifyBarPanel;
    this.timer = timer;
    this.timerTip = timerTip;
    this.timerTipContainer = timerTipContainer;
    this.tvRecordStopTip = tvRecordStopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's LayoutParams from
    // the container while keeping it detached; the actual add is done below.
    View root = inflater.inflate(R.layout.nim_message_fragment, parent, false);
    // attachToParent true requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageFragmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed check breaks out of this block and skips the return; id was set just before that
    // lookup, so it names the view that failed.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layoutPlayAudio;
      ConstraintLayout layoutPlayAudio = rootView.findViewById(id);
      if (layoutPlayAudio == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = rootView.findViewById(id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.message_activity_background;
      MsgBkImageView messageActivityBackground = rootView.findViewById(id);
      if (messageActivityBackground == null) {
        break missingId;
      }

      // This cast runs after only four lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the later ids are checked.
      LinearLayout messageActivityLayout = (LinearLayout) rootView;

      id = R.id.message_activity_list_view_container;
      FrameLayout messageActivityListViewContainer = rootView.findViewById(id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

      id = R.id.messageListView;
      // For example, if messageListView is absent, the ids from guideline through
      // message_activity_list_view_container have already passed and the break leaves id as
      // R.id.messageListView.
      RecyclerView messageListView = rootView.findViewById(id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.recommendList;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.team_notify_bar_panel;
      FrameLayout teamNotifyBarPanel = rootView.findViewById(id);
      if (teamNotifyBarPanel == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_tip;
      TextView timerTip = rootView.findViewById(id);
      if (timerTip == null) {
        break missingId;
      }

      id = R.id.timer_tip_container;
      LinearLayout timerTipContainer = rootView.findViewById(id);
      if (timerTipContainer == null) {
        break missingId;
      }

      id = R.id.tv_record_stop_tip;
      TextView tvRecordStopTip = rootView.findViewById(id);
      if (tvRecordStopTip == null) {
        break missingId;
      }

      // The root is cast again for the constructor; it is the same object already stored as
      // messageActivityLayout.
      return new NimMessageFragmentBinding((LinearLayout) rootView, guideline, layoutPlayAudio,
          llTimer, messageActivityBackground, messageActivityLayout,
          messageActivityListViewContainer, messageListView, recommendList, teamNotifyBarPanel,
          timer, timerTip, timerTipContainer, tvRecordStopTip);
    }
    // Resolves the failing numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with the name of the first absent view; for example, a missing timer_tip after nine
    // hits reports that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
