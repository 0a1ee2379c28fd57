/*
 * Binds the activity_my_web layout to a StateLayout, a title bar and a WebView. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up state_layout, title_layout
 * and web_view in that order, and throws a NullPointerException naming the first id it cannot
 * find. A returned binding therefore has all three fields non-null, and getRoot gives back the
 * root bind received.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_core.statelayout.StateLayout;

/**
 * 这是一个 ViewBinding 类，用于安全地访问视图
 */
public final class ActivityMyWebBinding implements ViewBinding {
    /**
     * The root exactly as passed to bind, stored after a cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final CommonTitleView titleLayout;

    @NonNull
    public final WebView webView;

    /**
     * Private, so every instance comes from bind after all three lookups succeeded.
     */
    private ActivityMyWebBinding(@NonNull ConstraintLayout rootView, @NonNull StateLayout stateLayout,
                                 @NonNull CommonTitleView titleLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.titleLayout = titleLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout parameters; attaching
        // happens in the next step.
        View root = inflater.inflate(R.layout.activity_my_web, parent, false);
        // attachToParent true with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyWebBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.state_layout;
            StateLayout stateLayout = rootView.findViewById(id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new ActivityMyWebBinding((ConstraintLayout) rootView, stateLayout, titleLayout, webView);
        }
        // id holds the lookup that failed; if web_view is absent but the other two are present,
        // the message names web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
