/*
 * Binds the gift list dialog layout: a ConstraintLayout root holding a ViewPager2 with an
 * IndicatorView, balance views, send and cancel texts, a title and a line view. inflate creates
 * the tree and passes it to bind, which resolves ten children by id and builds the binding only if
 * all are found. The root is stored twice, as the private rootView and as the public clRoot, and
 * both refer to the same object.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.lib_common.R;
import com.zhpan.indicator.IndicatorView;

public final class DialogGiftListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child;
   * this gives public field access to the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDiamondFlag;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDiamondBalance;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Found by view_pager. Nothing in this class connects it to indicatorView; linking the two is
   * left to callers.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private DialogGiftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDiamondFlag, @NonNull LinearLayout llBalance,
      @NonNull TextView tvCancel, @NonNull TextView tvDiamondBalance, @NonNull TextView tvSend,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.indicatorView = indicatorView;
    this.ivArrow = ivArrow;
    this.ivDiamondFlag = ivDiamondFlag;
    this.llBalance = llBalance;
    this.tvCancel = tvCancel;
    this.tvDiamondBalance = tvDiamondBalance;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than the parent,
    // which is what bind needs. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.dialog_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clRoot needs no lookup or null check, so it can never be the id named in the error. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException before any child is
      // searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_diamond_flag;
      ImageView ivDiamondFlag = rootView.findViewById(id);
      if (ivDiamondFlag == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_diamond_balance;
      TextView tvDiamondBalance = rootView.findViewById(id);
      if (tvDiamondBalance == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Last of the ten lookups. If only view_pager is missing, all nine earlier searches succeed
      // and the message names view_pager.
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogGiftListBinding((ConstraintLayout) rootView, clRoot, indicatorView, ivArrow,
          ivDiamondFlag, llBalance, tvCancel, tvDiamondBalance, tvSend, tvTitle, viewLine,
          viewPager);
    }
    // Reached only by a break, where id is the failing lookup's id; getResourceName converts it to
    // a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
