/*
 * Binds the module_index_fragment_user_result_search_item layout: a ConstraintLayout root holding
 * a FragmentContainerView and a TextView. inflate() builds the tree and passes its root to bind(),
 * which looks up both children in order and builds the binding only when both exist; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.weldaren.cpfate.module_index.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_index.R;

public final class ModuleIndexFragmentUserResultSearchItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Found through the tv_result_text ID; the field name and the ID differ, so searching the
     * layout for resultText finds nothing.
     */
    @NonNull
    public final TextView resultText;

    private ModuleIndexFragmentUserResultSearchItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull FragmentContainerView fragmentContainer, @NonNull TextView resultText) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.resultText = resultText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleIndexFragmentUserResultSearchItemBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleIndexFragmentUserResultSearchItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_index_fragment_user_result_search_item, parent, false);
        // Attaching only after inflation means the binding's root is the inflated layout, not
        // parent, even when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleIndexFragmentUserResultSearchItemBinding bind(@NonNull View rootView) {
        // Holds the last ID tried: if fragment_container is found but tv_result_text is missing,
        // the break leaves id at tv_result_text and the message names it.
        int id;
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.tv_result_text;
            TextView resultText = rootView.findViewById(id);
            if (resultText == null) {
                break missingId;
            }

            return new ModuleIndexFragmentUserResultSearchItemBinding((ConstraintLayout) rootView,
                fragmentContainer, resultText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
