/*
 * Binds an already inflated layout whose root is a LinearLayout, gathering ten child views: three
 * ConstraintLayout sections, two RecyclerViews, four ImageViews and one TextView. Only bind() is
 * offered, so the caller supplies the root view. bind() looks the IDs up in a fixed order and
 * keeps the current ID, so the first absent view is named in a NullPointerException; when all ten
 * are found, the private constructor stores them in final fields.
 */
package com.weldaren.cpfate.module_index.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_index.R;

public final class ModuleIndexLayoutSearchHotAndHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout bestLayout;

    @NonNull
    public final ConstraintLayout clHistory;

    @NonNull
    public final ConstraintLayout clHot;

    @NonNull
    public final RecyclerView historyRecyclerView;

    @NonNull
    public final RecyclerView hotRecyclerView;

    @NonNull
    public final ImageView clearHistoryBtn;

    @NonNull
    public final ImageView resetBtn;

    /**
     * Typed as ImageView although its ID is tv_best_text; the generic findViewById result is cast
     * to ImageView on assignment, so the layout element must be an ImageView or bind() throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView bestText;

    @NonNull
    public final TextView historyText;

    /**
     * Same rule as bestText: tv_hot_text must name an ImageView.
     */
    @NonNull
    public final ImageView hotText;

    /**
     * Parameters historyLayout and hotLayout are stored as clHistory and clHot; the argument order
     * must match the call in bind(), because several neighbouring parameters share a type and a
     * swap would still compile.
     */
    private ModuleIndexLayoutSearchHotAndHistoryBinding(@NonNull LinearLayout rootView,
        @NonNull ConstraintLayout bestLayout, @NonNull ConstraintLayout historyLayout,
        @NonNull ConstraintLayout hotLayout, @NonNull RecyclerView historyRecyclerView,
        @NonNull RecyclerView hotRecyclerView, @NonNull ImageView clearHistoryBtn,
        @NonNull ImageView resetBtn, @NonNull ImageView bestText, @NonNull TextView historyText,
        @NonNull ImageView hotText) {
        this.rootView = rootView;
        this.bestLayout = bestLayout;
        this.clHistory = historyLayout;
        this.clHot = hotLayout;
        this.historyRecyclerView = historyRecyclerView;
        this.hotRecyclerView = hotRecyclerView;
        this.clearHistoryBtn = clearHistoryBtn;
        this.resetBtn = resetBtn;
        this.bestText = bestText;
        this.historyText = historyText;
        this.hotText = hotText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleIndexLayoutSearchHotAndHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so if both cl_best and cl_history are absent, the
            // exception names cl_best.
            id = R.id.cl_best;
            ConstraintLayout bestLayout = rootView.findViewById(id);
            if (bestLayout == null) {
                break missingId;
            }

            id = R.id.cl_history;
            ConstraintLayout historyLayout = rootView.findViewById(id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.cl_hot;
            ConstraintLayout hotLayout = rootView.findViewById(id);
            if (hotLayout == null) {
                break missingId;
            }

            id = R.id.history_recycler_view;
            RecyclerView historyRecyclerView = rootView.findViewById(id);
            if (historyRecyclerView == null) {
                break missingId;
            }

            id = R.id.hot_recycler_view;
            RecyclerView hotRecyclerView = rootView.findViewById(id);
            if (hotRecyclerView == null) {
                break missingId;
            }

            id = R.id.iv_history_clear_btn;
            ImageView clearHistoryBtn = rootView.findViewById(id);
            if (clearHistoryBtn == null) {
                break missingId;
            }

            id = R.id.iv_reset_btn;
            ImageView resetBtn = rootView.findViewById(id);
            if (resetBtn == null) {
                break missingId;
            }

            id = R.id.tv_best_text;
            ImageView bestText = rootView.findViewById(id);
            if (bestText == null) {
                break missingId;
            }

            id = R.id.tv_history_text;
            TextView historyText = rootView.findViewById(id);
            if (historyText == null) {
                break missingId;
            }

            id = R.id.tv_hot_text;
            ImageView hotText = rootView.findViewById(id);
            if (hotText == null) {
                break missingId;
            }

            return new ModuleIndexLayoutSearchHotAndHistoryBinding((LinearLayout) rootView,
                bestLayout, historyLayout, hotLayout, historyRecyclerView, hotRecyclerView,
                clearHistoryBtn, resetBtn, bestText, historyText, hotText);
        }
        // Reached only through a break, when id is the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
