/*
 * Binds the activity_h5_pay_result layout to typed fields, so callers reach its guideline, two
 * images, title bar and four text views without repeated lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind resolves every required view by id in a fixed order
 * and builds the binding only when all eight are found. If any lookup returns null, bind throws a
 * NullPointerException naming that view's resource. A layout edit that drops or renames one of
 * these ids therefore fails when bind runs, not later at a field access.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;

public final class ActivityH5PayResultBinding implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so
     * the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final CommonTitleView titleLayout;

    @NonNull
    public final TextView tvApp;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so bind is the only way to build an instance, and every field is known to be
     * non-null.
     */
    private ActivityH5PayResultBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
                                       @NonNull ImageView ivLogo, @NonNull ImageView ivTime, @NonNull CommonTitleView titleLayout,
                                       @NonNull TextView tvApp, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
                                       @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivLogo = ivLogo;
        this.ivTime = ivTime;
        this.titleLayout = titleLayout;
        this.tvApp = tvApp;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ActivityH5PayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityH5PayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is always false here: a given parent only supplies layout parameters, and
        // attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_h5_pay_result, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityH5PayResultBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_time;
            ImageView ivTime = rootView.findViewById(id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_app;
            TextView tvApp = rootView.findViewById(id);
            if (tvApp == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityH5PayResultBinding((ConstraintLayout) rootView, guideline, ivLogo, ivTime,
                    titleLayout, tvApp, tvCancel, tvConfirm, tvTip);
        }
        // id still holds the last id tried, which is the one that failed; if only tv_cancel is
        // absent, for example, the message names tv_cancel's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
