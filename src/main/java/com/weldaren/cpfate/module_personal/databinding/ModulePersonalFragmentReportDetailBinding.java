/*
 * Binds the report-detail layout, module_personal_fragment_report_detail, to its text input, image
 * list, title bar, character-count text, publish button and tip text. inflate creates the layout
 * and hands the root to bind. bind resolves six IDs in a fixed order and builds the instance
 * through the private constructor only if all six exist; otherwise it throws a
 * NullPointerException naming the first absent ID. Every field is final and set only in that
 * constructor, so each keeps the view found at bind time.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentReportDetailBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.et_report; the view under that ID must be an AppCompatEditText or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatEditText reportInput;
    @NonNull
    public final RecyclerView reportImageList;
    @NonNull
    public final CommonTitleView titleLayout;
    /**
     * Resolved from R.id.tv_input_count; the binding adds no listener linking it to reportInput.
     */
    @NonNull
    public final TextView inputCountView;
    /**
     * Found under R.id.tv_publish, whose prefix suggests a text view, yet the view must be a
     * CommonImageBtn or a subclass.
     */
    @NonNull
    public final CommonImageBtn publishBtn;
    @NonNull
    public final TextView tipView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    /**
     * Only bind calls this constructor, after every argument has been checked for null.
     */
    private ModulePersonalFragmentReportDetailBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull AppCompatEditText reportInput,
                                                      @NonNull RecyclerView reportImageList,
                                                      @NonNull CommonTitleView titleLayout,
                                                      @NonNull TextView inputCountView,
                                                      @NonNull CommonImageBtn publishBtn,
                                                      @NonNull TextView tipView) {
        this.rootView = rootView;
        this.reportInput = reportInput;
        this.reportImageList = reportImageList;
        this.titleLayout = titleLayout;
        this.inputCountView = inputCountView;
        this.publishBtn = publishBtn;
        this.tipView = tipView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ModulePersonalFragmentReportDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePersonalFragmentReportDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-derived layout params but
        // keeps it detached; attachment happens below, and only when requested.
        View root = inflater.inflate(R.layout.module_personal_fragment_report_detail, parent,
                false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePersonalFragmentReportDetailBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing ID is reported.
        int id;
        // Lookups run in the order et_report, rv_report_image_list, title_layout, tv_input_count,
        // tv_publish, tv_tip. If title_layout and tv_tip are both absent, only title_layout is
        // named.
        missingId:
        {
            id = R.id.et_report;
            AppCompatEditText reportInput = rootView.findViewById(id);
            if (reportInput == null) {
                break missingId;
            }

            id = R.id.rv_report_image_list;
            RecyclerView reportImageList = rootView.findViewById(id);
            if (reportImageList == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_input_count;
            TextView inputCountView = rootView.findViewById(id);
            if (inputCountView == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            CommonImageBtn publishBtn = rootView.findViewById(id);
            if (publishBtn == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ModulePersonalFragmentReportDetailBinding((ConstraintLayout) rootView,
                    reportInput, reportImageList, titleLayout, inputCountView, publishBtn, tipView);
        }
        // getResourceName converts the failing integer ID into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
