/*
 * Binds the loading_dialog layout, whose FrameLayout root must contain dialog_text, ll_root and
 * lottie views, held as final fields. The IDs, field types and checks match the avatar upload
 * dialog binding; only the inflated layout resource differs. inflate creates the tree and passes
 * it to bind, which validates every child before constructing.
 */
package com.weldaren.cpfate.lib_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_core.R;

public final class LoadingDialogBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView dialogText;

    public final LinearLayout llRoot;

    public final ImageView lottie;

    private LoadingDialogBinding(FrameLayout rootView, TextView dialogText, LinearLayout llRoot,
            ImageView lottie) {
        this.rootView = rootView;
        this.dialogText = dialogText;
        this.llRoot = llRoot;
        this.lottie = lottie;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation; attachment happens only through the
     * later addView, when attachToParent is true.
     */
    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go in the order dialog_text, ll_root, lottie. The first one not found ends the
     * method with a NullPointerException naming that resource.
     */
    public static LoadingDialogBinding bind(View rootView) {
        TextView dialogText = rootView.findViewById(R.id.dialog_text);
        if (dialogText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialog_text));
        }
        LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
        if (llRoot == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_root));
        }
        ImageView lottie = rootView.findViewById(R.id.lottie);
        if (lottie == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lottie));
        }
        // Throws ClassCastException if the root is not a FrameLayout.
        return new LoadingDialogBinding((FrameLayout) rootView, dialogText, llRoot, lottie);
    }
}
