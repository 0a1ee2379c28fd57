/*
 * Binds the settings layout, module_personal_fragment_setting, to its settings list, title bar and
 * log-out text view. inflate builds the layout and passes the root to bind. bind looks up
 * rv_setting_list, title_layout and tv_login_out in that order, then builds the instance through
 * the private constructor. If any of the three is absent, it throws a NullPointerException naming
 * the first one missing.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentSettingBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView settingList;
    @NonNull
    public final CommonTitleView titleLayout;
    /**
     * Found under R.id.tv_login_out; the binding attaches no click handling to it.
     */
    @NonNull
    public final TextView loginOutView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private ModulePersonalFragmentSettingBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull RecyclerView settingList,
                                                 @NonNull CommonTitleView titleLayout,
                                                 @NonNull TextView loginOutView) {
        this.rootView = rootView;
        this.settingList = settingList;
        this.titleLayout = titleLayout;
        this.loginOutView = loginOutView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static ModulePersonalFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePersonalFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the returned root is the inflated layout
        // that bind expects; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.module_personal_fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePersonalFragmentSettingBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing ID is reported.
        int id;
        // With several IDs missing, the earliest in lookup order is reported; for example, a
        // layout lacking both title_layout and tv_login_out reports title_layout.
        missingId:
        {
            id = R.id.rv_setting_list;
            RecyclerView settingList = rootView.findViewById(id);
            if (settingList == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_login_out;
            TextView loginOutView = rootView.findViewById(id);
            if (loginOutView == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException
            // here.
            return new ModulePersonalFragmentSettingBinding((ConstraintLayout) rootView, settingList,
                    titleLayout, loginOutView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
