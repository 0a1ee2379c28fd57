/*
 * Binds the report layout, module_personal_fragment_report, to typed references for its list and
 * title bar. inflate builds the layout and passes the root to bind. bind looks up rv_report_list
 * and then title_layout, and only when both exist does it create the instance through the private
 * constructor. Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentReportBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.rv_report_list; the binding only holds the reference and configures
     * nothing on the list.
     */
    @NonNull
    public final RecyclerView reportList;
    @NonNull
    public final CommonTitleView titleLayout;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private ModulePersonalFragmentReportBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull RecyclerView reportList,
                                                @NonNull CommonTitleView titleLayout) {
        this.rootView = rootView;
        this.reportList = reportList;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ModulePersonalFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePersonalFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root for bind; when attachToParent
        // is set, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.module_personal_fragment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePersonalFragmentReportBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing ID is reported.
        int id;
        // If both IDs are absent, rv_report_list is checked first, so only its name appears in the
        // error.
        missingId:
        {
            id = R.id.rv_report_list;
            RecyclerView reportList = rootView.findViewById(id);
            if (reportList == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Requires the root passed to bind to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ModulePersonalFragmentReportBinding((ConstraintLayout) rootView, reportList,
                    titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
