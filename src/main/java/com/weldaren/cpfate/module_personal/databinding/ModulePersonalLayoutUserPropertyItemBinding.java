/*
 * Binds a ConstraintLayout root to eight children: two ConstraintLayout groups, two ImageViews and
 * four TextViews, each exposed as a final field. The bind method searches the given root for each
 * child in a fixed order and throws at the first id it cannot find. If all eight are found, it
 * builds the binding around the root cast to ConstraintLayout.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutUserPropertyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAuth;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final ImageView ivAuthState;

  /**
   * This field is filled from R.id.iv_dimond_1. The field name and the id are spelled differently,
   * so searching for the field name alone will not find the layout id.
   */
  @NonNull
  public final ImageView ivDiamond1;

  @NonNull
  public final TextView tvAuthStateText;

  @NonNull
  public final TextView tvAuthText;

  @NonNull
  public final TextView tvBalanceNum;

  @NonNull
  public final TextView tvBalanceText;

  private ModulePersonalLayoutUserPropertyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuth, @NonNull ConstraintLayout clWallet,
      @NonNull ImageView ivAuthState, @NonNull ImageView ivDiamond1,
      @NonNull TextView tvAuthStateText, @NonNull TextView tvAuthText,
      @NonNull TextView tvBalanceNum, @NonNull TextView tvBalanceText) {
    this.rootView = rootView;
    this.clAuth = clAuth;
    this.clWallet = clWallet;
    this.ivAuthState = ivAuthState;
    this.ivDiamond1 = ivDiamond1;
    this.tvAuthStateText = tvAuthStateText;
    this.tvAuthText = tvAuthText;
    this.tvBalanceNum = tvBalanceNum;
    this.tvBalanceText = tvBalanceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalLayoutUserPropertyItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the code after the block can still read
    // which lookup failed.
    int id;
    missingId: {
      id = R.id.cl_auth;
      ConstraintLayout clAuth = rootView.findViewById(id);
      if (clAuth == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout clWallet = rootView.findViewById(id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.iv_auth_state;
      ImageView ivAuthState = rootView.findViewById(id);
      if (ivAuthState == null) {
        break missingId;
      }

      id = R.id.iv_dimond_1;
      ImageView ivDiamond1 = rootView.findViewById(id);
      if (ivDiamond1 == null) {
        break missingId;
      }

      id = R.id.tv_auth_state_text;
      TextView tvAuthStateText = rootView.findViewById(id);
      if (tvAuthStateText == null) {
        break missingId;
      }

      id = R.id.tv_auth_text;
      TextView tvAuthText = rootView.findViewById(id);
      if (tvAuthText == null) {
        break missingId;
      }

      id = R.id.tv_balance_num;
      TextView tvBalanceNum = rootView.findViewById(id);
      if (tvBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_balance_text;
      TextView tvBalanceText = rootView.findViewById(id);
      if (tvBalanceText == null) {
        break missingId;
      }

      // All eight lookups have passed at this point. The argument order must match the constructor
      // parameters: several share a type, so a swap would compile but bind the wrong view, e.g.
      // tvAuthText and tvBalanceNum are both TextView.
      return new ModulePersonalLayoutUserPropertyItemBinding((ConstraintLayout) rootView, clAuth,
          clWallet, ivAuthState, ivDiamond1, tvAuthStateText, tvAuthText, tvBalanceNum,
          tvBalanceText);
    }
    // getResourceName turns the failing int id into its resource name, so the exception message
    // names the view, such as a missing tv_balance_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
