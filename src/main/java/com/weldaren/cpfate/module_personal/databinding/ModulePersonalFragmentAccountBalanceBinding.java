/*
 * Binds the module_personal_fragment_account_balance layout to seven views: a RecyclerView, a
 * CommonTitleView, three TextViews, a CommonImageBtn and a plain View. inflate produces the tree
 * and defers to bind, which fetches the views one at a time, stores them in final public fields
 * and fails with the resource name of the first ID not found. Once built, a binding never changes
 * which views it points to.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAccountBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountBalanceTitle;

  @NonNull
  public final CommonImageBtn tvConfirmPay;

  @NonNull
  public final TextView tvRechargeProtocol;

  /**
   * Typed as plain View, so the layout may use any view class under view_top_bg without breaking
   * the lookup.
   */
  @NonNull
  public final View viewTopBg;

  /**
   * Argument order must match the call in bind; three of these are TextViews, so swapping them
   * still compiles but puts views in the wrong fields.
   */
  private ModulePersonalFragmentAccountBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull CommonTitleView titleLayout,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvAccountBalanceTitle,
      @NonNull CommonImageBtn tvConfirmPay, @NonNull TextView tvRechargeProtocol,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountBalanceTitle = tvAccountBalanceTitle;
    this.tvConfirmPay = tvConfirmPay;
    this.tvRechargeProtocol = tvRechargeProtocol;
    this.viewTopBg = viewTopBg;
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
  public static ModulePersonalFragmentAccountBalanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentAccountBalanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root for bind; inflating with true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.module_personal_fragment_account_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentAccountBalanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID to report.
    int id;
    // Example: if only view_top_bg is absent, the first six lookups succeed, id is
    // R.id.view_top_bg on the seventh, and the error names view_top_bg even though six views were
    // already found.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = rootView.findViewById(id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_account_balance_title;
      TextView tvAccountBalanceTitle = rootView.findViewById(id);
      if (tvAccountBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      // CommonImageBtn is looked up like any other view; a different class under tv_confirm_pay
      // makes this assignment throw ClassCastException.
      CommonImageBtn tvConfirmPay = rootView.findViewById(id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_recharge_protocol;
      TextView tvRechargeProtocol = rootView.findViewById(id);
      if (tvRechargeProtocol == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ModulePersonalFragmentAccountBalanceBinding((ConstraintLayout) rootView, rvList,
          titleLayout, tvAccountBalance, tvAccountBalanceTitle, tvConfirmPay, tvRechargeProtocol,
          viewTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
