/*
 * Wraps the nim_message_activity layout with typed references to nine child views of its
 * LinearLayout root. These include a title ConstraintLayout, a FragmentContainerView and an
 * OnlineInfoView. inflate loads the layout and hands the root to bind. bind looks up each view in
 * a fixed order and builds the instance only when all nine are found. Otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.netease.nim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.R;
import com.weldaren.cpfate.lib_common.widget.OnlineInfoView;

public final class NimMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivRightBtn;

  @NonNull
  public final LinearLayout llNoRealPersonWarn;

  /**
   * Only a reference to the container. Binding adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView messageFragmentContainer;

  @NonNull
  public final OnlineInfoView onlineInfoView;

  @NonNull
  public final ImageView titleBackBtn;

  @NonNull
  public final TextView tvChatWarn;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameCenter;

  private NimMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivRightBtn,
      @NonNull LinearLayout llNoRealPersonWarn,
      @NonNull FragmentContainerView messageFragmentContainer,
      @NonNull OnlineInfoView onlineInfoView, @NonNull ImageView titleBackBtn,
      @NonNull TextView tvChatWarn, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameCenter) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivRightBtn = ivRightBtn;
    this.llNoRealPersonWarn = llNoRealPersonWarn;
    this.messageFragmentContainer = messageFragmentContainer;
    this.onlineInfoView = onlineInfoView;
    this.titleBackBtn = titleBackBtn;
    this.tvChatWarn = tvChatWarn;
    this.tvUserName = tvUserName;
    this.tvUserNameCenter = tvUserNameCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout parameters come from the parent. The addView below
    // attaches only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id first, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_right_btn;
      ImageView ivRightBtn = rootView.findViewById(id);
      if (ivRightBtn == null) {
        break missingId;
      }

      id = R.id.ll_noRealPersonWarn;
      LinearLayout llNoRealPersonWarn = rootView.findViewById(id);
      if (llNoRealPersonWarn == null) {
        break missingId;
      }

      id = R.id.message_fragment_container;
      FragmentContainerView messageFragmentContainer = rootView.findViewById(id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      id = R.id.online_info_view;
      // findViewById is generic, so the result is cast to OnlineInfoView on assignment. A view
      // with this ID but of another class throws ClassCastException instead of taking the
      // missing-ID path.
      OnlineInfoView onlineInfoView = rootView.findViewById(id);
      if (onlineInfoView == null) {
        break missingId;
      }

      id = R.id.title_back_btn;
      ImageView titleBackBtn = rootView.findViewById(id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_chatWarn;
      TextView tvChatWarn = rootView.findViewById(id);
      if (tvChatWarn == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_center;
      TextView tvUserNameCenter = rootView.findViewById(id);
      if (tvUserNameCenter == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root itself must be a LinearLayout for this cast to pass.
      return new NimMessageActivityBinding((LinearLayout) rootView, clTitle, ivRightBtn,
          llNoRealPersonWarn, messageFragmentContainer, onlineInfoView, titleBackBtn, tvChatWarn,
          tvUserName, tvUserNameCenter);
    }
    // For example, if tv_chatWarn is absent, the lookups before it succeed and the message ends
    // with "id/tv_chatWarn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
