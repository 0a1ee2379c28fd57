/*
 * Binds the activity_pay layout to fifteen child views plus its ConstraintLayout root: eight text
 * views, one image view, four linear layouts, a title bar and a CommonImageBtn. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks the views up one by one in
 * the order of the constructor's parameters. It stops at the first id that returns null and throws
 * a NullPointerException naming that resource. Only when all fifteen are found does it build the
 * binding, so no field of a returned binding is null.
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

import com.weldaren.cpfate.lib_common.R;
import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;

public final class ActivityPayBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain TextView, so only TextView methods are reachable through this field.
     */
    @NonNull
    public final TextView cbAliPay;

    @NonNull
    public final TextView cbDiamondPay;

    @NonNull
    public final TextView cbWechatPay;

    @NonNull
    public final ImageView ivDiamondFlag;

    @NonNull
    public final LinearLayout llAliPay;

    @NonNull
    public final LinearLayout llAllPayChannel;

    @NonNull
    public final LinearLayout llDiamondPay;

    @NonNull
    public final LinearLayout llWechatPay;

    @NonNull
    public final CommonTitleView titleLayout;

    /**
     * Typed as CommonImageBtn, not TextView, so code using this field gets CommonImageBtn's API.
     */
    @NonNull
    public final CommonImageBtn tvConfirm;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDiamondBalance;

    @NonNull
    public final TextView tvDiamondCount;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceFlag;

    /**
     * Arguments are positional, and several share a type; bind must pass them in this order, since
     * swapping two TextViews would compile but bind the wrong views.
     */
    private ActivityPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cbAliPay,
                               @NonNull TextView cbDiamondPay, @NonNull TextView cbWechatPay,
                               @NonNull ImageView ivDiamondFlag, @NonNull LinearLayout llAliPay,
                               @NonNull LinearLayout llAllPayChannel, @NonNull LinearLayout llDiamondPay,
                               @NonNull LinearLayout llWechatPay, @NonNull CommonTitleView titleLayout,
                               @NonNull CommonImageBtn tvConfirm, @NonNull TextView tvDate,
                               @NonNull TextView tvDiamondBalance, @NonNull TextView tvDiamondCount,
                               @NonNull TextView tvPrice, @NonNull TextView tvPriceFlag) {
        this.rootView = rootView;
        this.cbAliPay = cbAliPay;
        this.cbDiamondPay = cbDiamondPay;
        this.cbWechatPay = cbWechatPay;
        this.ivDiamondFlag = ivDiamondFlag;
        this.llAliPay = llAliPay;
        this.llAllPayChannel = llAllPayChannel;
        this.llDiamondPay = llDiamondPay;
        this.llWechatPay = llWechatPay;
        this.titleLayout = titleLayout;
        this.tvConfirm = tvConfirm;
        this.tvDate = tvDate;
        this.tvDiamondBalance = tvDiamondBalance;
        this.tvDiamondCount = tvDiamondCount;
        this.tvPrice = tvPrice;
        this.tvPriceFlag = tvPriceFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false even with a parent, which then only supplies layout parameters;
        // attaching is done below.
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        // A null parent with attachToParent true throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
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

            id = R.id.iv_diamond_flag;
            ImageView ivDiamondFlag = rootView.findViewById(id);
            if (ivDiamondFlag == null) {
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

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // findViewById's result is cast to the declared local type, so a view of another class
            // under tv_confirm throws ClassCastException here instead of reaching the null check.
            id = R.id.tv_confirm;
            CommonImageBtn tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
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

            // Reached only after all fifteen lookups succeeded; the cast requires a
            // ConstraintLayout root.
            return new ActivityPayBinding((ConstraintLayout) rootView, cbAliPay, cbDiamondPay, cbWechatPay,
                    ivDiamondFlag, llAliPay, llAllPayChannel, llDiamondPay, llWechatPay, titleLayout, tvConfirm,
                    tvDate, tvDiamondBalance, tvDiamondCount, tvPrice, tvPriceFlag);
        }
        // id holds the lookup that failed; if every view up to tv_date is found but
        // tv_diamond_balance is not, the message names tv_diamond_balance.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
