/*
 * Binds a layout rooted in a FrameLayout, with fields for its divider, a RecyclerView and three
 * TextViews. bind searches the root for each child in a fixed order and builds the binding only
 * when all five are present; otherwise it throws a NullPointerException carrying the resource name
 * of the first absent id. getRoot returns the FrameLayout through getRootFrame.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalDialogEditProfileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    public final View dividerLine;
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final TextView titleText;

    private ModulePersonalDialogEditProfileBinding(
            @NonNull FrameLayout rootFrame, @NonNull View dividerLine,
            @NonNull RecyclerView contentList,
            @NonNull TextView cancelText, @NonNull TextView saveText, @NonNull TextView titleText
    ) {
        this.rootFrame = rootFrame;
        this.dividerLine = dividerLine;
        this.contentList = contentList;
        this.cancelText = cancelText;
        this.saveText = saveText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootFrame();
    }

    @NonNull
    public FrameLayout getRootFrame() {
        return rootFrame;
    }

    /**
     * The root is cast to FrameLayout only in the return, so a missing child is reported before a
     * wrong root type could raise ClassCastException.
     */
    public static ModulePersonalDialogEditProfileBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.divider_line;
        View dividerLine = rootView.findViewById(id);
        if (dividerLine == null) {
          break missingId;
        }

        // findViewById infers RecyclerView from this assignment, so a view with this id of another
        // type fails with ClassCastException instead of reaching the null check.
        id = R.id.rv_content;
        RecyclerView contentList = rootView.findViewById(id);
        if (contentList == null) {
          break missingId;
        }

        id = R.id.tv_cancel;
        TextView cancelText = rootView.findViewById(id);
        if (cancelText == null) {
          break missingId;
        }

        id = R.id.tv_save;
        TextView saveText = rootView.findViewById(id);
        if (saveText == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
          break missingId;
        }

        return new ModulePersonalDialogEditProfileBinding((FrameLayout) rootView, dividerLine,
            contentList, cancelText, saveText, titleText);
      }
      // The local may share the label's name because Java keeps labels and variables in separate
      // namespaces; id still holds the id whose lookup failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
