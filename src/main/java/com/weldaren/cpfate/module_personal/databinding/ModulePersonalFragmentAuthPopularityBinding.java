/*
 * Binds the views of the module_personal_fragment_auth_popularity layout to typed, final fields so
 * callers can reach them without looking each one up again. A caller either calls inflate, which
 * builds the view tree and passes it to bind, or calls bind on a tree it inflated itself. The
 * constructor is private, so bind is the only place an instance is created. bind checks ten ids in
 * a fixed order and throws at the first one that is absent, which means any returned object has
 * every field set. getRoot then returns the ConstraintLayout at the top of that tree.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAuthPopularityBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the same view object given to bind, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ShapeableImageView ivExamplePicture;

    @NonNull
    public final ShapeableImageView ivExampleVideo;

    @NonNull
    public final ShapeableImageView ivUploadPicture;

    @NonNull
    public final ShapeableImageView ivUploadVideo;

    @NonNull
    public final CommonTitleView titleLayout;

    @NonNull
    public final CommonImageBtn tvCommit;

    @NonNull
    public final TextView tvExampleTip;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle1;

    private ModulePersonalFragmentAuthPopularityBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull ShapeableImageView ivExamplePicture,
            @NonNull ShapeableImageView ivExampleVideo,
            @NonNull ShapeableImageView ivUploadPicture,
            @NonNull ShapeableImageView ivUploadVideo, @NonNull CommonTitleView titleLayout,
            @NonNull CommonImageBtn tvCommit, @NonNull TextView tvExampleTip,
            @NonNull TextView tvTip, @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivExamplePicture = ivExamplePicture;
        this.ivExampleVideo = ivExampleVideo;
        this.ivUploadPicture = ivUploadPicture;
        this.ivUploadVideo = ivUploadVideo;
        this.titleLayout = titleLayout;
        this.tvCommit = tvCommit;
        this.tvExampleTip = tvExampleTip;
        this.tvTip = tvTip;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModulePersonalFragmentAuthPopularityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can build layout parameters for the root from
        // it, but attaching is done separately below. With attachToParent true the parent must be
        // non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.module_personal_fragment_auth_popularity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the root was attached, the new tree goes through the same id checks as
        // one inflated elsewhere.
        return bind(root);
    }

    @NonNull
    public static ModulePersonalFragmentAuthPopularityBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id in id before searching, so when a break leaves this block, id
        // still names the view that failed. The first absent id in this order is the one reported:
        // with both tv_tip and tv_title_1 missing, the message names tv_tip.
        missingId: {
            id = R.id.guideline;
            // findViewById searches rootView and its descendants; whether a view is visible makes
            // no difference to the lookup.
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_example_picture;
            ShapeableImageView ivExamplePicture = rootView.findViewById(id);
            if (ivExamplePicture == null) {
                break missingId;
            }

            id = R.id.iv_example_video;
            ShapeableImageView ivExampleVideo = rootView.findViewById(id);
            if (ivExampleVideo == null) {
                break missingId;
            }

            id = R.id.iv_upload_picture;
            ShapeableImageView ivUploadPicture = rootView.findViewById(id);
            if (ivUploadPicture == null) {
                break missingId;
            }

            id = R.id.iv_upload_video;
            ShapeableImageView ivUploadVideo = rootView.findViewById(id);
            if (ivUploadVideo == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            CommonImageBtn tvCommit = rootView.findViewById(id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_example_tip;
            TextView tvExampleTip = rootView.findViewById(id);
            if (tvExampleTip == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title_1;
            TextView tvTitle1 = rootView.findViewById(id);
            if (tvTitle1 == null) {
                break missingId;
            }

            // The cast requires the top of the tree to be a ConstraintLayout; any other root type
            // ends in a ClassCastException instead of the missing-id error.
            return new ModulePersonalFragmentAuthPopularityBinding((ConstraintLayout) rootView,
                    guideline, ivExamplePicture, ivExampleVideo, ivUploadPicture, ivUploadVideo,
                    titleLayout, tvCommit, tvExampleTip, tvTip, tvTitle1);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the error
        // message shows the id's name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null makes a layout that lacks a required view fail
        // at bind time, not later at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
