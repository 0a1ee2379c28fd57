/*
 * Gives typed access to the views of the module_index_fragment_index layout. inflate() builds the
 * view tree, bind() looks up six child views by ID, and the private constructor stores them in
 * final fields next to the root. Calls run from inflate to bind to the constructor, or start at
 * bind for a view that is already inflated. A lookup that finds nothing ends binding with a
 * NullPointerException naming the missing resource, so no instance is ever built with a null child
 * field.
 */
package com.weldaren.cpfate.module_index.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.module_index.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ModuleIndexFragmentIndexBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot(); bind() casts the
     * passed view to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView blurBackground;

    @NonNull
    public final ImageView filterBtn;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ImageView searchBtn;

    @NonNull
    public final View statusView;

    @NonNull
    public final ViewPager2 viewPager;

    private ModuleIndexFragmentIndexBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView blurBackground, @NonNull ImageView filterBtn,
        @NonNull MagicIndicator magicIndicator, @NonNull ImageView searchBtn,
        @NonNull View statusView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.filterBtn = filterBtn;
        this.magicIndicator = magicIndicator;
        this.searchBtn = searchBtn;
        this.statusView = statusView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleIndexFragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container; callers that need
        // them use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleIndexFragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build matching layout params, and
        // attachToRoot stays false with attaching done below, so bind() receives the layout's own
        // root and never the parent.
        View root = inflater.inflate(R.layout.module_index_fragment_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleIndexFragmentIndexBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after any break it holds the ID that was not found;
        // the lookup order decides which missing view is reported first.
        int id;
        missingId: {
            id = R.id.blur_background;
            ImageView blurBackground = rootView.findViewById(id);
            if (blurBackground == null) {
                break missingId;
            }

            id = R.id.filter_btn;
            ImageView filterBtn = rootView.findViewById(id);
            if (filterBtn == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.search_btn;
            ImageView searchBtn = rootView.findViewById(id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.status_view;
            View statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ModuleIndexFragmentIndexBinding((ConstraintLayout) rootView, blurBackground,
                filterBtn, magicIndicator, searchBtn, statusView, viewPager);
        }
        // Turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
