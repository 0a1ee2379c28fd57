/*
 * Gives typed access to ten child views of the module_personal_fragment_vip layout and to its
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * resolves each id in turn, including views typed as CommonTitleView, CommonImageBtn and
 * UserVipView, and returns a binding only when all ten are found.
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
import com.weldaren.cpfate.module_personal.widget.UserVipView;

public final class ModulePersonalFragmentVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView equityComparisonImage;

  /**
   * One of two RecyclerView fields. bind reads this one from R.id.rv_list_price and privilegeList
   * from R.id.rv_list_privilege.
   */
  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final RecyclerView privilegeList;

  /**
   * Found under R.id.title_layout. Because findViewById's result is assigned to a CommonTitleView,
   * a different view class at that id fails with ClassCastException rather than at a null check.
   */
  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView equityComparisonTitle;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView privilegeTitle;

  @NonNull
  public final TextView rechargeAgreeText;

  /**
   * Read from R.id.tv_submit and typed CommonImageBtn, so the view at that id must be of that
   * class.
   */
  @NonNull
  public final CommonImageBtn submitButton;

  @NonNull
  public final UserVipView userVipView;

  /**
   * Private, so only bind creates instances, and it stores each argument without further checks.
   */
  private ModulePersonalFragmentVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView equityComparisonImage, @NonNull RecyclerView priceList,
      @NonNull RecyclerView privilegeList, @NonNull CommonTitleView titleView,
      @NonNull TextView equityComparisonTitle, @NonNull TextView priceTitle,
      @NonNull TextView privilegeTitle, @NonNull TextView rechargeAgreeText,
      @NonNull CommonImageBtn submitButton, @NonNull UserVipView userVipView) {
    this.rootView = rootView;
    this.equityComparisonImage = equityComparisonImage;
    this.priceList = priceList;
    this.privilegeList = privilegeList;
    this.titleView = titleView;
    this.equityComparisonTitle = equityComparisonTitle;
    this.priceTitle = priceTitle;
    this.privilegeTitle = privilegeTitle;
    this.rechargeAgreeText = rechargeAgreeText;
    this.submitButton = submitButton;
    this.userVipView = userVipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalFragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent. Callers attach the returned root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root. A non-null parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.module_personal_fragment_vip, parent, false);
    // A true value requires a non-null parent. The root is added before bind, so it remains in
    // parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentVipBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // For example, if rv_list_privilege is absent, the image and price lookups pass, id is left at
    // R.id.rv_list_privilege when the break exits, and the error names it.
    missingId: {
      id = R.id.iv_list_equity_comparison;
      ImageView equityComparisonImage = rootView.findViewById(id);
      if (equityComparisonImage == null) {
        break missingId;
      }

      id = R.id.rv_list_price;
      RecyclerView priceList = rootView.findViewById(id);
      if (priceList == null) {
        break missingId;
      }

      id = R.id.rv_list_privilege;
      RecyclerView privilegeList = rootView.findViewById(id);
      if (privilegeList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_equity_comparison_title;
      TextView equityComparisonTitle = rootView.findViewById(id);
      if (equityComparisonTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.tv_privilege_title;
      TextView privilegeTitle = rootView.findViewById(id);
      if (privilegeTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_agree;
      TextView rechargeAgreeText = rootView.findViewById(id);
      if (rechargeAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CommonImageBtn submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.user_vip;
      UserVipView userVipView = rootView.findViewById(id);
      if (userVipView == null) {
        break missingId;
      }

      // Reached only after all ten lookups. rootView must be a ConstraintLayout or this cast
      // throws.
      return new ModulePersonalFragmentVipBinding((ConstraintLayout) rootView,
          equityComparisonImage, priceList, privilegeList, titleView, equityComparisonTitle,
          priceTitle, privilegeTitle, rechargeAgreeText, submitButton, userVipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException carrying the resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
