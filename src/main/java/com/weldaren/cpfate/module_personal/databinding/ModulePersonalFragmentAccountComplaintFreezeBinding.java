/*
 * Holds the views of the module_personal_fragment_account_complaint_freeze layout: a
 * CommonImageBtn, a CommonTitleView, a StateLayout and seven TextViews. inflate creates the tree,
 * attaches it only on request and passes its root to bind, which performs ten findViewById lookups
 * in a fixed order and builds the binding only if none returns null. The first null stops the
 * lookups and turns into a NullPointerException carrying that view's resource name.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAccountComplaintFreezeBinding implements ViewBinding {
  /**
   * Private; getRoot and getRootLayout both return this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonImageBtn cibComplaintBtn;

  @NonNull
  public final CommonTitleView clTitleLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvFreezeAgreement;

  @NonNull
  public final TextView tvFreezeQuestion;

  @NonNull
  public final TextView tvFreezeReason;

  @NonNull
  public final TextView tvFreezeTitle;

  /**
   * Ten of the eleven parameters are views of shared types, seven of them TextViews, so the
   * positional call in bind must keep this order or views land in the wrong fields without any
   * compile error.
   */
  private ModulePersonalFragmentAccountComplaintFreezeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageBtn cibComplaintBtn, @NonNull CommonTitleView clTitleLayout,
      @NonNull StateLayout stateLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView tvFreeTime, @NonNull TextView tvFreezeAgreement,
      @NonNull TextView tvFreezeQuestion, @NonNull TextView tvFreezeReason,
      @NonNull TextView tvFreezeTitle) {
    this.rootView = rootView;
    this.cibComplaintBtn = cibComplaintBtn;
    this.clTitleLayout = clTitleLayout;
    this.stateLayout = stateLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.tvFreeTime = tvFreeTime;
    this.tvFreezeAgreement = tvFreezeAgreement;
    this.tvFreezeQuestion = tvFreezeQuestion;
    this.tvFreezeReason = tvFreezeReason;
    this.tvFreezeTitle = tvFreezeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalFragmentAccountComplaintFreezeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentAccountComplaintFreezeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the inflated root as the value handed to
    // bind, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.module_personal_fragment_account_complaint_freeze, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentAccountComplaintFreezeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID to report.
    int id;
    // Example: with text2 absent, the first four lookups succeed, id is R.id.text2 on the fifth,
    // and the exception names text2; views later in the order are not checked.
    missingId: {
      id = R.id.cib_complaint_btn;
      CommonImageBtn cibComplaintBtn = rootView.findViewById(id);
      if (cibComplaintBtn == null) {
        break missingId;
      }

      id = R.id.cl_title_layout;
      CommonTitleView clTitleLayout = rootView.findViewById(id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      // R.id constants are per ID name, not per layout, so text1 here is the same constant other
      // layouts may use; the search is limited to rootView's tree.
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_free_time;
      TextView tvFreeTime = rootView.findViewById(id);
      if (tvFreeTime == null) {
        break missingId;
      }

      id = R.id.tv_freeze_agreement;
      TextView tvFreezeAgreement = rootView.findViewById(id);
      if (tvFreezeAgreement == null) {
        break missingId;
      }

      id = R.id.tv_freeze_question;
      TextView tvFreezeQuestion = rootView.findViewById(id);
      if (tvFreezeQuestion == null) {
        break missingId;
      }

      id = R.id.tv_freeze_reason;
      TextView tvFreezeReason = rootView.findViewById(id);
      if (tvFreezeReason == null) {
        break missingId;
      }

      id = R.id.tv_freeze_title;
      TextView tvFreezeTitle = rootView.findViewById(id);
      if (tvFreezeTitle == null) {
        break missingId;
      }

      return new ModulePersonalFragmentAccountComplaintFreezeBinding((ConstraintLayout) rootView,
          cibComplaintBtn, clTitleLayout, stateLayout, text1, text2, tvFreeTime, tvFreezeAgreement,
          tvFreezeQuestion, tvFreezeReason, tvFreezeTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
