/*
 * Binds the module_personal_fragment_account_complaint_freeze_result layout to twenty-five views:
 * three nested ConstraintLayouts, a CommonImageBtn, an ImageView, a RecyclerView, a
 * CommonTitleView and eighteen TextViews. inflate produces the tree and always ends in bind, which
 * looks each view up by ID in a fixed order, exits to the error path on the first null and
 * otherwise passes all of them, with the root, to the private constructor. The result gives fixed
 * references, so callers need not repeat the lookups.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAccountComplaintFreezeResultBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot and getRootLayout, which return this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonImageBtn cibComplaintBtn;

  /**
   * findViewById searches the whole subtree, so these nested ConstraintLayouts and any views under
   * them are found from rootView without first looking up their parent.
   */
  @NonNull
  public final ConstraintLayout clComplaintLayout;

  @NonNull
  public final ConstraintLayout clFailLayout;

  @NonNull
  public final ConstraintLayout clRejectLayout;

  /**
   * Declared as ImageView, so any ImageView subclass placed under iv_complaint_fail binds without
   * change.
   */
  @NonNull
  public final ImageView ivComplaintFail;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * text1 to text6 are bound by ID only; their positions in the constructor and in bind must line
   * up.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final TextView tvComplaintContent;

  @NonNull
  public final TextView tvComplaintFailReason;

  @NonNull
  public final TextView tvComplaintFailTime;

  @NonNull
  public final TextView tvFailContent;

  @NonNull
  public final TextView tvFailTitle;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvFreezeAgreement;

  @NonNull
  public final TextView tvFreezeQuestion;

  @NonNull
  public final TextView tvFreezeReason;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectText;

  /**
   * Eighteen parameters share the TextView type, so the positional call in bind must follow this
   * exact order; a swap still compiles and puts views in the wrong fields.
   */
  private ModulePersonalFragmentAccountComplaintFreezeResultBinding(
      @NonNull ConstraintLayout rootView, @NonNull CommonImageBtn cibComplaintBtn,
      @NonNull ConstraintLayout clComplaintLayout, @NonNull ConstraintLayout clFailLayout,
      @NonNull ConstraintLayout clRejectLayout, @NonNull ImageView ivComplaintFail,
      @NonNull RecyclerView recyclerView, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull CommonTitleView titleLayout,
      @NonNull TextView tvComplaintContent, @NonNull TextView tvComplaintFailReason,
      @NonNull TextView tvComplaintFailTime, @NonNull TextView tvFailContent,
      @NonNull TextView tvFailTitle, @NonNull TextView tvFreeTime,
      @NonNull TextView tvFreezeAgreement, @NonNull TextView tvFreezeQuestion,
      @NonNull TextView tvFreezeReason, @NonNull TextView tvReasonTitle,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRejectText) {
    this.rootView = rootView;
    this.cibComplaintBtn = cibComplaintBtn;
    this.clComplaintLayout = clComplaintLayout;
    this.clFailLayout = clFailLayout;
    this.clRejectLayout = clRejectLayout;
    this.ivComplaintFail = ivComplaintFail;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.titleLayout = titleLayout;
    this.tvComplaintContent = tvComplaintContent;
    this.tvComplaintFailReason = tvComplaintFailReason;
    this.tvComplaintFailTime = tvComplaintFailTime;
    this.tvFailContent = tvFailContent;
    this.tvFailTitle = tvFailTitle;
    this.tvFreeTime = tvFreeTime;
    this.tvFreezeAgreement = tvFreezeAgreement;
    this.tvFreezeQuestion = tvFreezeQuestion;
    this.tvFreezeReason = tvFreezeReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectText = tvRejectText;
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
  public static ModulePersonalFragmentAccountComplaintFreezeResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentAccountComplaintFreezeResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the new root, which bind needs; inflating with true would return
    // the parent. The parent is still passed so its layout params are applied before the manual
    // addView below.
    View root = inflater.inflate(R.layout.module_personal_fragment_account_complaint_freeze_result, parent, false);
    // A null parent with a true flag throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentAccountComplaintFreezeResultBinding bind(
      @NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID to report.
    int id;
    // Each lookup is its own tree search, so this does twenty-five searches; bind once per
    // inflated tree and keep the result. Only the first absent ID in this order is ever reported.
    missingId: {
      // Views are found whatever their visibility, so every ID below must exist in the layout even
      // if its view is hidden at runtime.
      id = R.id.cib_complaint_btn;
      CommonImageBtn cibComplaintBtn = rootView.findViewById(id);
      if (cibComplaintBtn == null) {
        break missingId;
      }

      id = R.id.cl_complaint_layout;
      ConstraintLayout clComplaintLayout = rootView.findViewById(id);
      if (clComplaintLayout == null) {
        break missingId;
      }

      id = R.id.cl_fail_layout;
      ConstraintLayout clFailLayout = rootView.findViewById(id);
      if (clFailLayout == null) {
        break missingId;
      }

      id = R.id.cl_reject_layout;
      ConstraintLayout clRejectLayout = rootView.findViewById(id);
      if (clRejectLayout == null) {
        break missingId;
      }

      id = R.id.iv_complaint_fail;
      // A view under this ID that is not an ImageView makes the generic findViewById assignment
      // throw ClassCastException rather than take the break.
      ImageView ivComplaintFail = rootView.findViewById(id);
      if (ivComplaintFail == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id values are per name across the module, so text1 here may be the same constant other
      // layouts use; the lookup is confined to rootView's tree.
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

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      // Example: if title_layout is absent, lookups one to twelve succeed, id becomes
      // R.id.title_layout on the thirteenth, and the thrown message names title_layout.
      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_complaint_content;
      TextView tvComplaintContent = rootView.findViewById(id);
      if (tvComplaintContent == null) {
        break missingId;
      }

      id = R.id.tv_complaint_fail_reason;
      TextView tvComplaintFailReason = rootView.findViewById(id);
      if (tvComplaintFailReason == null) {
        break missingId;
      }

      id = R.id.tv_complaint_fail_time;
      TextView tvComplaintFailTime = rootView.findViewById(id);
      if (tvComplaintFailTime == null) {
        break missingId;
      }

      id = R.id.tv_fail_content;
      TextView tvFailContent = rootView.findViewById(id);
      if (tvFailContent == null) {
        break missingId;
      }

      id = R.id.tv_fail_title;
      TextView tvFailTitle = rootView.findViewById(id);
      if (tvFailTitle == null) {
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

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = rootView.findViewById(id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      // Last lookup: passing this check means all twenty-five views exist, the only way to reach
      // the return below.
      id = R.id.tv_reject_text;
      TextView tvRejectText = rootView.findViewById(id);
      if (tvRejectText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout;
      // argument order mirrors the constructor parameters.
      return new ModulePersonalFragmentAccountComplaintFreezeResultBinding(
          (ConstraintLayout) rootView, cibComplaintBtn, clComplaintLayout, clFailLayout,
          clRejectLayout, ivComplaintFail, recyclerView, text1, text2, text3, text4, text5, text6,
          titleLayout, tvComplaintContent, tvComplaintFailReason, tvComplaintFailTime,
          tvFailContent, tvFailTitle, tvFreeTime, tvFreezeAgreement, tvFreezeQuestion,
          tvFreezeReason, tvReasonTitle, tvRejectReason, tvRejectText);
    }
    // getResourceName converts the failing numeric ID to a package:id/entry string, so the message
    // carries a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
