/*
 * Binds the activity_pay_result layout to typed fields: a CommonImageBtn, an image, a
 * RecyclerView, a title bar and four text views. The inflate overloads inflate the layout and hand
 * the root to bind. bind looks up the eight ids in the order of the constructor's parameters. It
 * throws a NullPointerException naming the first id that returns null, so a returned binding never
 * has a null field. getRoot returns the same root that bind was given.
 */
package com.weldaren.cpfate.lib_common.databinding;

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

import com.weldaren.cpfate.lib_common.R;
import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;

public final class ActivityPayResultBinding implements ViewBinding {
    /**
     * The root passed to bind, stored after a cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonImageBtn btnPositive;

    @NonNull
    public final ImageView ivResultIcon;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final CommonTitleView titleLayout;

    @NonNull
    public final TextView tvContactService;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvTip;

    /**
     * Private and positional; bind supplies the views in this order, and four TextView parameters
     * in a row mean a swapped pair would compile unnoticed.
     */
    private ActivityPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull CommonImageBtn btnPositive,
                                     @NonNull ImageView ivResultIcon, @NonNull RecyclerView rvList,
                                     @NonNull CommonTitleView titleLayout, @NonNull TextView tvContactService,
                                     @NonNull TextView tvContent, @NonNull TextView tvNegative,
                                     @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnPositive = btnPositive;
        this.ivResultIcon = ivResultIcon;
        this.rvList = rvList;
        this.titleLayout = titleLayout;
        this.tvContactService = tvContactService;
        this.tvContent = tvContent;
        this.tvNegative = tvNegative;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // A given parent only supplies layout parameters, since attachToRoot is false; attaching
        // happens below.
        View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
        // attachToParent true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayResultBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.btn_positive;
            // The found view is cast to CommonImageBtn; a view of another class under btn_positive
            // throws ClassCastException rather than failing the null check.
            CommonImageBtn btnPositive = rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.iv_result_icon;
            ImageView ivResultIcon = rootView.findViewById(id);
            if (ivResultIcon == null) {
                break missingId;
            }

            id = R.id.rv_list;
            // The RecyclerView is only found here; it gets no adapter or layout manager in this
            // binding.
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_contact_service;
            TextView tvContactService = rootView.findViewById(id);
            if (tvContactService == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_negative;
            TextView tvNegative = rootView.findViewById(id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityPayResultBinding((ConstraintLayout) rootView, btnPositive, ivResultIcon, rvList,
                    titleLayout, tvContactService, tvContent, tvNegative, tvTip);
        }
        // id still holds the failing lookup; if only tv_tip is absent, the message names tv_tip
        // after the other seven were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
