/*
 * Wraps the module_personal_fragment_auth_popularity_result layout in an object that holds the
 * root and five required child views. inflate creates the tree and hands it to bind. bind is the
 * only caller of the private constructor; it looks each id up under the given root and either
 * returns a fully populated instance or throws, naming the first id it could not find. The fields
 * are final and set once, so a binding stays tied to the single tree it was built from.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAuthPopularityResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonImageBtn btnResultBottom;

    @NonNull
    public final ShapeableImageView ivResult;

    @NonNull
    public final CommonTitleView titleLayout;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvResultTip;

    private ModulePersonalFragmentAuthPopularityResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonImageBtn btnResultBottom, @NonNull ShapeableImageView ivResult,
            @NonNull CommonTitleView titleLayout, @NonNull TextView tvResult,
            @NonNull TextView tvResultTip) {
        this.rootView = rootView;
        this.btnResultBottom = btnResultBottom;
        this.ivResult = ivResult;
        this.titleLayout = titleLayout;
        this.tvResult = tvResult;
        this.tvResultTip = tvResultTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModulePersonalFragmentAuthPopularityResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. The root is added
        // afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.module_personal_fragment_auth_popularity_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePersonalFragmentAuthPopularityResultBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id holds
        // the missing view's id. Lookups run in the order shown, so btn_result_bottom is checked
        // first and tv_result_tip last.
        missingId: {
            id = R.id.btn_result_bottom;
            CommonImageBtn btnResultBottom = rootView.findViewById(id);
            if (btnResultBottom == null) {
                break missingId;
            }

            id = R.id.iv_result;
            ShapeableImageView ivResult = rootView.findViewById(id);
            if (ivResult == null) {
                break missingId;
            }

            // title_layout is an id name the other bindings in this package also use. The search
            // is confined to this rootView, so it resolves to the view in this tree.
            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_result_tip;
            TextView tvResultTip = rootView.findViewById(id);
            if (tvResultTip == null) {
                break missingId;
            }

            // The returned binding requires the root to be a ConstraintLayout; a different root
            // type throws ClassCastException at this cast.
            return new ModulePersonalFragmentAuthPopularityResultBinding((ConstraintLayout) rootView,
                    btnResultBottom, ivResult, titleLayout, tvResult, tvResultTip);
        }
        // Reached only through a break, when id is the first required id that was absent; its
        // resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
