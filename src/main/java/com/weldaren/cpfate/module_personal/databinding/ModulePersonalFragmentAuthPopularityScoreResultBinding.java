/*
 * Collects fifteen views of the module_personal_fragment_auth_popularity_score_result layout,
 * among them three ConstraintLayouts, into one object whose final fields are filled once through
 * the private constructor. inflate builds the tree and passes it to bind; a caller that already
 * holds a tree can call bind directly. bind walks fourteen ids in a fixed order, and the first id
 * it cannot find under the root stops the walk and is reported by name in a NullPointerException.
 * Only a complete set of views produces an instance, and getRoot returns the outer
 * ConstraintLayout that holds the others.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldaren.cpfate.lib_common.widget.BlurBackgroundView;
import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAuthPopularityScoreResultBinding implements ViewBinding {
    /**
     * The root shares its type with clPopularityFail and clPopularitySuccess but is a separate
     * view: the one passed to bind, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BlurBackgroundView blurBackground;

    /**
     * clPopularityFail and clPopularitySuccess are both required, so bind needs both in the tree
     * at once, whatever their visibility, because findViewById does not consider visibility.
     */
    @NonNull
    public final ConstraintLayout clPopularityFail;

    @NonNull
    public final ConstraintLayout clPopularitySuccess;

    @NonNull
    public final AppCompatImageView image3;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivFrame;

    @NonNull
    public final CommonImageBtn ivNextBtn;

    @NonNull
    public final CommonImageBtn ivRestartBtn;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final CommonTitleView titleLayout;

    @NonNull
    public final TextView tvPopularityAppraise;

    @NonNull
    public final TextView tvScorePercent;

    /**
     * Several parameters share a type: text1 to text3 are all TextView, the two cl fields are
     * ConstraintLayout, and ivNextBtn and ivRestartBtn are CommonImageBtn. The compiler would
     * therefore not catch swapped arguments, and the order in bind's call must match this
     * signature exactly.
     */
    private ModulePersonalFragmentAuthPopularityScoreResultBinding(
            @NonNull ConstraintLayout rootView, @NonNull BlurBackgroundView blurBackground,
            @NonNull ConstraintLayout clPopularityFail,
            @NonNull ConstraintLayout clPopularitySuccess, @NonNull AppCompatImageView image3,
            @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivFrame,
            @NonNull CommonImageBtn ivNextBtn, @NonNull CommonImageBtn ivRestartBtn,
            @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
            @NonNull CommonTitleView titleLayout, @NonNull TextView tvPopularityAppraise,
            @NonNull TextView tvScorePercent) {
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.clPopularityFail = clPopularityFail;
        this.clPopularitySuccess = clPopularitySuccess;
        this.image3 = image3;
        this.ivAvatar = ivAvatar;
        this.ivFrame = ivFrame;
        this.ivNextBtn = ivNextBtn;
        this.ivRestartBtn = ivRestartBtn;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.titleLayout = titleLayout;
        this.tvPopularityAppraise = tvPopularityAppraise;
        this.tvScorePercent = tvScorePercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModulePersonalFragmentAuthPopularityScoreResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true, the root is added with
        // addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.module_personal_fragment_auth_popularity_score_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePersonalFragmentAuthPopularityScoreResultBinding bind(
            @NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break leaves the failing id in id. With fourteen
        // checks, the reported id is the earliest missing one in this sequence: if iv_frame and
        // tv_score_percent are both absent, iv_frame is named.
        missingId: {
            id = R.id.blur_background;
            BlurBackgroundView blurBackground = rootView.findViewById(id);
            if (blurBackground == null) {
                break missingId;
            }

            // Both cl ids are searched under the whole rootView, not under each other, so their
            // nesting inside the layout does not affect the lookup.
            id = R.id.cl_popularity_fail;
            ConstraintLayout clPopularityFail = rootView.findViewById(id);
            if (clPopularityFail == null) {
                break missingId;
            }

            id = R.id.cl_popularity_success;
            ConstraintLayout clPopularitySuccess = rootView.findViewById(id);
            if (clPopularitySuccess == null) {
                break missingId;
            }

            id = R.id.image3;
            AppCompatImageView image3 = rootView.findViewById(id);
            if (image3 == null) {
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

            // ivNextBtn and ivRestartBtn are each resolved by their own id, so one present button
            // cannot satisfy the check for the other.
            id = R.id.iv_next_btn;
            CommonImageBtn ivNextBtn = rootView.findViewById(id);
            if (ivNextBtn == null) {
                break missingId;
            }

            id = R.id.iv_restart_btn;
            CommonImageBtn ivRestartBtn = rootView.findViewById(id);
            if (ivRestartBtn == null) {
                break missingId;
            }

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

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_popularity_appraise;
            TextView tvPopularityAppraise = rootView.findViewById(id);
            if (tvPopularityAppraise == null) {
                break missingId;
            }

            id = R.id.tv_score_percent;
            TextView tvScorePercent = rootView.findViewById(id);
            if (tvScorePercent == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. The argument list mirrors the
            // constructor's parameter order, which matters for the same-typed views.
            return new ModulePersonalFragmentAuthPopularityScoreResultBinding(
                    (ConstraintLayout) rootView, blurBackground, clPopularityFail,
                    clPopularitySuccess, image3, ivAvatar, ivFrame, ivNextBtn, ivRestartBtn, text1,
                    text2, text3, titleLayout, tvPopularityAppraise, tvScorePercent);
        }
        // Only reached through a break. id is the first absent id, and getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at bind time keeps the guarantee that every public field of a returned binding
        // is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
