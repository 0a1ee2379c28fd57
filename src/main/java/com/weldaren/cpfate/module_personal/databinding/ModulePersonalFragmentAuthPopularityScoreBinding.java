/*
 * Gives typed access to the views of the module_personal_fragment_auth_popularity_score layout
 * under a ConstraintLayout root: a BlurBackgroundView, a plain ImageView, a CommonImageBtn, an
 * AppCompatImageView, a ShapeableImageView, a TextView and a CommonTitleView. Control flows from
 * inflate, or from the caller's own inflation, into bind. bind resolves all seven ids in order and
 * builds the instance only when every one is present. A missing view stops binding with an
 * exception carrying its resource name, so code that uses the fields never has to null-check them.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ModulePersonalFragmentAuthPopularityScoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BlurBackgroundView blurBackground;

    /**
     * Declared as ImageView, so the view found under image1 may be any ImageView subclass.
     * findViewById's generic result is cast at the assignment in bind, and a view of an unrelated
     * type fails there with ClassCastException.
     */
    @NonNull
    public final ImageView image1;

    @NonNull
    public final CommonImageBtn ivAuthConfirm;

    @NonNull
    public final AppCompatImageView ivSideFrame;

    @NonNull
    public final ShapeableImageView ivUploadDef;

    @NonNull
    public final TextView text1;

    @NonNull
    public final CommonTitleView titleLayout;

    private ModulePersonalFragmentAuthPopularityScoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull BlurBackgroundView blurBackground, @NonNull ImageView image1,
            @NonNull CommonImageBtn ivAuthConfirm, @NonNull AppCompatImageView ivSideFrame,
            @NonNull ShapeableImageView ivUploadDef, @NonNull TextView text1,
            @NonNull CommonTitleView titleLayout) {
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.image1 = image1;
        this.ivAuthConfirm = ivAuthConfirm;
        this.ivSideFrame = ivSideFrame;
        this.ivUploadDef = ivUploadDef;
        this.text1 = text1;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModulePersonalFragmentAuthPopularityScoreBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching, if requested, happens
        // through addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.module_personal_fragment_auth_popularity_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePersonalFragmentAuthPopularityScoreBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding the id just searched. The order here
        // decides which id is reported when more than one is absent: if blur_background and
        // title_layout are both missing, blur_background is named.
        missingId: {
            id = R.id.blur_background;
            BlurBackgroundView blurBackground = rootView.findViewById(id);
            if (blurBackground == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.iv_auth_confirm;
            CommonImageBtn ivAuthConfirm = rootView.findViewById(id);
            if (ivAuthConfirm == null) {
                break missingId;
            }

            id = R.id.iv_side_frame;
            AppCompatImageView ivSideFrame = rootView.findViewById(id);
            if (ivSideFrame == null) {
                break missingId;
            }

            id = R.id.iv_upload_def;
            ShapeableImageView ivUploadDef = rootView.findViewById(id);
            if (ivUploadDef == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameter order. The root cast needs
            // the inflated top view to be a ConstraintLayout.
            return new ModulePersonalFragmentAuthPopularityScoreBinding((ConstraintLayout) rootView,
                    blurBackground, image1, ivAuthConfirm, ivSideFrame, ivUploadDef, text1,
                    titleLayout);
        }
        // Resolves the failing int id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException signals the layout and this binding disagree about which views
        // exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
