/*
 * Maps the module_personal_fragment_auth_popularity_scoring layout onto eight final view fields
 * under a ConstraintLayout root: a BlurBackgroundView, a ShapeableImageView, an
 * AppCompatImageView, an ImageFilterView, a CommonTitleView and three TextViews. inflate produces
 * the view tree and forwards it to bind, which is the sole creator of instances because the
 * constructor is private. bind searches the eight ids in declaration order and either returns a
 * complete binding or throws with the resource name of the first missing one.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldaren.cpfate.lib_common.widget.BlurBackgroundView;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAuthPopularityScoringBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BlurBackgroundView blurBackground;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivFrame;

    /**
     * Typed as ConstraintLayout's ImageFilterView. A view with this id that is only a plain
     * ImageView would fail the assignment in bind with ClassCastException.
     */
    @NonNull
    public final ImageFilterView ivScanLine;

    @NonNull
    public final CommonTitleView titleLayout;

    /**
     * tvChecking, tvCheckingDot and tvDownTime are all TextView, so only their distinct ids keep
     * them apart during binding and construction.
     */
    @NonNull
    public final TextView tvChecking;

    @NonNull
    public final TextView tvCheckingDot;

    @NonNull
    public final TextView tvDownTime;

    private ModulePersonalFragmentAuthPopularityScoringBinding(@NonNull ConstraintLayout rootView,
            @NonNull BlurBackgroundView blurBackground, @NonNull ShapeableImageView ivAvatar,
            @NonNull AppCompatImageView ivFrame, @NonNull ImageFilterView ivScanLine,
            @NonNull CommonTitleView titleLayout, @NonNull TextView tvChecking,
            @NonNull TextView tvCheckingDot, @NonNull TextView tvDownTime) {
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.ivAvatar = ivAvatar;
        this.ivFrame = ivFrame;
        this.ivScanLine = ivScanLine;
        this.titleLayout = titleLayout;
        this.tvChecking = tvChecking;
        this.tvCheckingDot = tvCheckingDot;
        this.tvDownTime = tvDownTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModulePersonalFragmentAuthPopularityScoringBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater give the root matching layout parameters without
        // attaching it; attachment is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.module_personal_fragment_auth_popularity_scoring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePersonalFragmentAuthPopularityScoringBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the failing lookup. The first absent id in this order is
        // reported, so with iv_avatar and tv_down_time both missing, iv_avatar appears in the
        // message.
        missingId: {
            id = R.id.blur_background;
            BlurBackgroundView blurBackground = rootView.findViewById(id);
            if (blurBackground == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_frame;
            AppCompatImageView ivFrame = rootView.findViewById(id);
            if (ivFrame == null) {
                break missingId;
            }

            // The found view is cast to ImageFilterView at this assignment, so a type mismatch
            // throws here rather than breaking out to the missing-id path.
            id = R.id.iv_scan_line;
            ImageFilterView ivScanLine = rootView.findViewById(id);
            if (ivScanLine == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_checking;
            TextView tvChecking = rootView.findViewById(id);
            if (tvChecking == null) {
                break missingId;
            }

            id = R.id.tv_checking_dot;
            TextView tvCheckingDot = rootView.findViewById(id);
            if (tvCheckingDot == null) {
                break missingId;
            }

            id = R.id.tv_down_time;
            TextView tvDownTime = rootView.findViewById(id);
            if (tvDownTime == null) {
                break missingId;
            }

            // The three TextView arguments must stay in the constructor's order, because swapping
            // them would still compile. The root must be a ConstraintLayout for the cast.
            return new ModulePersonalFragmentAuthPopularityScoringBinding(
                    (ConstraintLayout) rootView, blurBackground, ivAvatar, ivFrame, ivScanLine,
                    titleLayout, tvChecking, tvCheckingDot, tvDownTime);
        }
        // Converts the int id held after the break into its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps every field of a returned binding non-null; there is no partially bound
        // result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
