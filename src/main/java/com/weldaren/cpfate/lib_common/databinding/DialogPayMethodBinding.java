/*
 * Holds typed references to the views of the dialog_pay_method layout, so callers can reach them
 * without repeated lookups. An instance comes from either inflate overload, which inflates the
 * layout and hands its root to bind, or from calling bind directly on a root that is already
 * inflated. bind resolves every required child by ID and throws if any one is absent. A
 * constructed instance therefore always has the root and all fifteen child references set, and
 * none of them is reassigned afterwards.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

public final class DialogPayMethodBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public child below was found by bind under the matching snake-case ID, for example
   * cbAliPay under R.id.cb_ali_pay.
   */
  @NonNull
  public final TextView cbAliPay;

  @NonNull
  public final TextView cbDiamondPay;

  @NonNull
  public final TextView cbWechatPay;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llAllPayChannel;

  @NonNull
  public final LinearLayout llDiamondPay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvDiamondBalance;

  @NonNull
  public final TextView tvDiamondCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceFlag;

  @NonNull
  public final TextView tvWechatPay;

  /**
   * Private, so instances only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private DialogPayMethodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cbAliPay,
      @NonNull TextView cbDiamondPay, @NonNull TextView cbWechatPay,
      @NonNull LinearLayout llAliPay, @NonNull LinearLayout llAllPayChannel,
      @NonNull LinearLayout llDiamondPay, @NonNull LinearLayout llWechatPay,
      @NonNull TextView tvAliPay, @NonNull TextView tvConfirm, @NonNull TextView tvContactService,
      @NonNull TextView tvDiamondBalance, @NonNull TextView tvDiamondCount,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceFlag, @NonNull TextView tvWechatPay) {
    this.rootView = rootView;
    this.cbAliPay = cbAliPay;
    this.cbDiamondPay = cbDiamondPay;
    this.cbWechatPay = cbWechatPay;
    this.llAliPay = llAliPay;
    this.llAllPayChannel = llAllPayChannel;
    this.llDiamondPay = llDiamondPay;
    this.llWechatPay = llWechatPay;
    this.tvAliPay = tvAliPay;
    this.tvConfirm = tvConfirm;
    this.tvContactService = tvContactService;
    this.tvDiamondBalance = tvDiamondBalance;
    this.tvDiamondCount = tvDiamondCount;
    this.tvPrice = tvPrice;
    this.tvPriceFlag = tvPriceFlag;
    this.tvWechatPay = tvWechatPay;
  }

  /**
   * Satisfies ViewBinding and returns the same root instance on every call, narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached, so
   * placing it is up to the caller.
   */
  @NonNull
  public static DialogPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static DialogPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // that parent, while the attach step is left to the explicit addView below. Because that
    // attach runs before bind, a missing view still throws after the root has already been added
    // to the parent.
    View root = inflater.inflate(R.layout.dialog_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, whether inflated here or elsewhere; findViewById checks the root itself and
   * all its descendants. The root must be a ConstraintLayout, or the cast at the return throws
   * ClassCastException.
   */
  @NonNull
  public static DialogPayMethodBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this labeled block while id still holds the ID just tried; only
    // a run in which every lookup succeeds reaches the return.
    missingId: {
      // The checks run in the order below. If tv_confirm and tv_price are both absent, the message
      // names only tv_confirm, the earlier of the two.
      id = R.id.cb_ali_pay;
      TextView cbAliPay = rootView.findViewById(id);
      if (cbAliPay == null) {
        break missingId;
      }

      id = R.id.cb_diamond_pay;
      TextView cbDiamondPay = rootView.findViewById(id);
      if (cbDiamondPay == null) {
        break missingId;
      }

      id = R.id.cb_wechat_pay;
      TextView cbWechatPay = rootView.findViewById(id);
      if (cbWechatPay == null) {
        break missingId;
      }

      id = R.id.ll_ali_pay;
      LinearLayout llAliPay = rootView.findViewById(id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.ll_all_pay_channel;
      LinearLayout llAllPayChannel = rootView.findViewById(id);
      if (llAllPayChannel == null) {
        break missingId;
      }

      id = R.id.ll_diamond_pay;
      LinearLayout llDiamondPay = rootView.findViewById(id);
      if (llDiamondPay == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      LinearLayout llWechatPay = rootView.findViewById(id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay;
      TextView tvAliPay = rootView.findViewById(id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_diamond_balance;
      TextView tvDiamondBalance = rootView.findViewById(id);
      if (tvDiamondBalance == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      TextView tvDiamondCount = rootView.findViewById(id);
      if (tvDiamondCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_flag;
      TextView tvPriceFlag = rootView.findViewById(id);
      if (tvPriceFlag == null) {
        break missingId;
      }

      id = R.id.tv_wechat_pay;
      TextView tvWechatPay = rootView.findViewById(id);
      if (tvWechatPay == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so the root cast happens after the
      // children are found.
      return new DialogPayMethodBinding((ConstraintLayout) rootView, cbAliPay, cbDiamondPay,
          cbWechatPay, llAliPay, llAllPayChannel, llDiamondPay, llWechatPay, tvAliPay, tvConfirm,
          tvContactService, tvDiamondBalance, tvDiamondCount, tvPrice, tvPriceFlag, tvWechatPay);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message shows a
    // readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
