/*
 * Wraps the avatar_upload_loading_dialog layout so callers reach its text view, linear layout and
 * image view through typed final fields instead of repeated lookups. Callers get an instance
 * either from an inflate overload, which ends in bind, or by passing an already inflated root to
 * bind directly. bind checks every required child and fails fast if one is missing.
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

public final class AvatarUploadLoadingDialogBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView dialogText;

    public final LinearLayout llRoot;

    public final ImageView lottie;

    private AvatarUploadLoadingDialogBinding(FrameLayout rootView, TextView dialogText,
            LinearLayout llRoot, ImageView lottie) {
        this.rootView = rootView;
        this.dialogText = dialogText;
        this.llRoot = llRoot;
        this.lottie = lottie;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AvatarUploadLoadingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the parent only supplies layout params, then
     * adds the view itself when attachToParent is true. A null parent with attachToParent true
     * therefore fails at addView.
     */
    public static AvatarUploadLoadingDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.avatar_upload_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AvatarUploadLoadingDialogBinding bind(View rootView) {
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
        // This cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new AvatarUploadLoadingDialogBinding((FrameLayout) rootView, dialogText, llRoot, lottie);
    }
}
