/*
 * Binds the password-update layout, module_personal_fragment_pwd_update, to typed references for
 * its seventeen child views. inflate builds the layout and passes the new root to bind. bind
 * resolves every child by ID and, only when all of them are found, hands them with the root to the
 * private constructor. Because bind is the only caller of that constructor, every public field is
 * set once and holds a non-null view. A layout that lacks any listed ID fails in bind with a
 * NullPointerException, so no partial binding is ever returned.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentPwdUpdateBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from R.id.confirm_btn and typed as the shared CommonImageBtn widget, so the view
     * under that ID must be a CommonImageBtn or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final CommonImageBtn confirmBtn;
    /**
     * The three EditText fields map to et_login_old_pwd, et_login_pwd and et_login_pwd44, in that
     * order; the field names do not repeat the IDs, so use this mapping when editing the layout.
     */
    @NonNull
    public final EditText oldPwdInput;
    @NonNull
    public final EditText pwdInput;
    @NonNull
    public final EditText pwdInput44;
    /**
     * forgetBtn, forgetPwdBtn and forgetPwdBtn44 are resolved from forget_btn, forget_pwd_btn and
     * forget_pwd_btn44.
     */
    @NonNull
    public final TextView forgetBtn;
    @NonNull
    public final TextView forgetPwdBtn;
    @NonNull
    public final TextView forgetPwdBtn44;
    @NonNull
    public final ConstraintLayout forgetPwdLayout;
    /**
     * Bound to R.id.image3, image4 and image44 and typed as TextView, not ImageView, so the layout
     * must declare TextView or a subclass under those IDs.
     */
    @NonNull
    public final TextView image3View;
    @NonNull
    public final TextView image4View;
    @NonNull
    public final TextView image44View;
    /**
     * Found under R.id.root_view; this is a separate reference from the private rootView field,
     * which holds the LinearLayout passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final CommonTitleView titleLayout;
    /**
     * The three verity layouts come from verity_code_layout, verity_pwd_again_layout and
     * verity_pwd_layout.
     */
    @NonNull
    public final ConstraintLayout verityCodeLayout;
    @NonNull
    public final ConstraintLayout verityPwdAgainLayout;
    @NonNull
    public final ConstraintLayout verityPwdLayout;

    /**
     * Satisfies ViewBinding by delegating to getRootView, so both methods return the same
     * LinearLayout; getRootView's narrower return type spares callers a cast.
     */
    @Override
    public View getRoot() {
        return getRootView();
    }

    /**
     * Stores views that bind has already checked and performs no checks of its own; the argument
     * order must match the order in which bind passes them.
     */
    private ModulePersonalFragmentPwdUpdateBinding(@NonNull LinearLayout rootView,
                                                   @NonNull CommonImageBtn confirmBtn, @NonNull EditText oldPwdInput,
                                                   @NonNull EditText pwdInput, @NonNull EditText pwdInput44,
                                                   @NonNull TextView forgetBtn, @NonNull TextView forgetPwdBtn,
                                                   @NonNull TextView forgetPwdBtn44,
                                                   @NonNull ConstraintLayout forgetPwdLayout,
                                                   @NonNull TextView image3View, @NonNull TextView image4View,
                                                   @NonNull TextView image44View,
                                                   @NonNull ConstraintLayout rootContainer,
                                                   @NonNull NestedScrollView scrollView,
                                                   @NonNull CommonTitleView titleLayout,
                                                   @NonNull ConstraintLayout verityCodeLayout,
                                                   @NonNull ConstraintLayout verityPwdAgainLayout,
                                                   @NonNull ConstraintLayout verityPwdLayout) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.oldPwdInput = oldPwdInput;
        this.pwdInput = pwdInput;
        this.pwdInput44 = pwdInput44;
        this.forgetBtn = forgetBtn;
        this.forgetPwdBtn = forgetPwdBtn;
        this.forgetPwdBtn44 = forgetPwdBtn44;
        this.forgetPwdLayout = forgetPwdLayout;
        this.image3View = image3View;
        this.image4View = image4View;
        this.image44View = image44View;
        this.rootContainer = rootContainer;
        this.scrollView = scrollView;
        this.titleLayout = titleLayout;
        this.verityCodeLayout = verityCodeLayout;
        this.verityPwdAgainLayout = verityPwdAgainLayout;
        this.verityPwdLayout = verityPwdLayout;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived
     * layout params and stays detached.
     */
    @NonNull
    public static ModulePersonalFragmentPwdUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePersonalFragmentPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the inflated root. bind therefore receives that root, not the
        // parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.module_personal_fragment_pwd_update, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePersonalFragmentPwdUpdateBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing ID is reported.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed; success returns from inside the block. For example, if et_login_pwd and
        // forget_btn are both absent, the break happens at et_login_pwd, and that is the name
        // reported.
        missingId:
        {
            id = R.id.confirm_btn;
            CommonImageBtn confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.et_login_old_pwd;
            EditText oldPwdInput = rootView.findViewById(id);
            if (oldPwdInput == null) {
                break missingId;
            }

            id = R.id.et_login_pwd;
            EditText pwdInput = rootView.findViewById(id);
            if (pwdInput == null) {
                break missingId;
            }

            id = R.id.et_login_pwd44;
            EditText pwdInput44 = rootView.findViewById(id);
            if (pwdInput44 == null) {
                break missingId;
            }

            id = R.id.forget_btn;
            TextView forgetBtn = rootView.findViewById(id);
            if (forgetBtn == null) {
                break missingId;
            }

            id = R.id.forget_pwd_btn;
            TextView forgetPwdBtn = rootView.findViewById(id);
            if (forgetPwdBtn == null) {
                break missingId;
            }

            id = R.id.forget_pwd_btn44;
            TextView forgetPwdBtn44 = rootView.findViewById(id);
            if (forgetPwdBtn44 == null) {
                break missingId;
            }

            id = R.id.forget_pwd_layout;
            ConstraintLayout forgetPwdLayout = rootView.findViewById(id);
            if (forgetPwdLayout == null) {
                break missingId;
            }

            id = R.id.image3;
            TextView image3View = rootView.findViewById(id);
            if (image3View == null) {
                break missingId;
            }

            id = R.id.image4;
            TextView image4View = rootView.findViewById(id);
            if (image4View == null) {
                break missingId;
            }

            id = R.id.image44;
            TextView image44View = rootView.findViewById(id);
            if (image44View == null) {
                break missingId;
            }

            id = R.id.root_view;
            ConstraintLayout rootContainer = rootView.findViewById(id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.verity_code_layout;
            ConstraintLayout verityCodeLayout = rootView.findViewById(id);
            if (verityCodeLayout == null) {
                break missingId;
            }

            id = R.id.verity_pwd_again_layout;
            ConstraintLayout verityPwdAgainLayout = rootView.findViewById(id);
            if (verityPwdAgainLayout == null) {
                break missingId;
            }

            id = R.id.verity_pwd_layout;
            ConstraintLayout verityPwdLayout = rootView.findViewById(id);
            if (verityPwdLayout == null) {
                break missingId;
            }

            // The cast requires the root given to bind to be a LinearLayout; any other root type
            // throws ClassCastException even when every child ID was found.
            return new ModulePersonalFragmentPwdUpdateBinding((LinearLayout) rootView, confirmBtn,
                    oldPwdInput, pwdInput, pwdInput44, forgetBtn, forgetPwdBtn, forgetPwdBtn44,
                    forgetPwdLayout, image3View, image4View, image44View, rootContainer, scrollView,
                    titleLayout, verityCodeLayout, verityPwdAgainLayout, verityPwdLayout);
        }
        // Reached only through a break; getResourceName turns the integer ID into its
        // package:type/entry name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
