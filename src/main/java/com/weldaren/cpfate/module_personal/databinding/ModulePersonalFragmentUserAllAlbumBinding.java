/*
 * Binds the user album layout, module_personal_fragment_user_all_album, to sixteen child views.
 * These cover photo action containers, four images, a flash-recovery row, a refreshable photo list
 * with a state layout, and a title bar. inflate builds the layout and sends its root to bind,
 * which resolves each ID in a fixed order and constructs the instance only when all are present.
 * Several field names differ from both their IDs and the constructor parameters that fill them, so
 * check the mapping before renaming views or IDs.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.BlurBackgroundView;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModulePersonalFragmentUserAllAlbumBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BlurBackgroundView blurBackground;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * Filled from the constructor parameter deletePhotoBtn, which bind finds under
     * R.id.cl_delete_photo_btn; the field keeps the cl prefix that the parameter drops.
     */
    @NonNull
    public final ConstraintLayout clDeletePhotoBtn;
    /**
     * flashPhotoBtn and uploadImgBtn come from cl_flash_photo_btn and cl_upload_img_btn. Like the
     * delete and wallet entries, they are typed as ConstraintLayout containers rather than Button
     * views.
     */
    @NonNull
    public final ConstraintLayout flashPhotoBtn;
    @NonNull
    public final ConstraintLayout uploadImgBtn;
    /**
     * Filled from the parameter walletPhotoBtn, found under R.id.cl_wallet_photo_btn.
     */
    @NonNull
    public final ConstraintLayout clWalletPhotoBtn;
    /**
     * The four image fields map to R.id.image1 through image4 and are typed ImageView here. Each
     * binding resolves IDs against its own layout, so the same image3 and image4 IDs can hold
     * TextView instances in another binding.
     */
    @NonNull
    public final ImageView image1View;
    @NonNull
    public final ImageView image2View;
    @NonNull
    public final ImageView image3View;
    @NonNull
    public final ImageView image4View;
    /**
     * Filled from the parameter flashRecoveryLayout, found under R.id.ll_flash_recovery; the view
     * must be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout llFlashRecovery;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Resolved from R.id.refresh_layout as the SmartRefreshLayout container from the Smart Refresh
     * library.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Resolved from R.id.state_layout as the project's StateLayout widget.
     */
    @NonNull
    public final StateLayout stateLayout;
    /**
     * Filled from the parameter titleLayout, found under R.id.title_layout; the other bindings in
     * this module expose the same ID as a field named titleLayout, while this one names it
     * titleBar.
     */
    @NonNull
    public final CommonTitleView titleBar;
    /**
     * Resolved from R.id.tv_flash_recovery.
     */
    @NonNull
    public final TextView flashRecoveryText;

    @Override
    public View getRoot() {
        return getRootView();
    }

    /**
     * Parameter names differ from field names in five places (deletePhotoBtn, walletPhotoBtn,
     * flashRecoveryLayout, titleLayout), so positional order is what links each view to its field;
     * bind must pass arguments in exactly this order.
     */
    private ModulePersonalFragmentUserAllAlbumBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull BlurBackgroundView blurBackground,
                                                      @NonNull ConstraintLayout bottomLayout,
                                                      @NonNull ConstraintLayout deletePhotoBtn,
                                                      @NonNull ConstraintLayout flashPhotoBtn,
                                                      @NonNull ConstraintLayout uploadImgBtn,
                                                      @NonNull ConstraintLayout walletPhotoBtn,
                                                      @NonNull ImageView image1View,
                                                      @NonNull ImageView image2View,
                                                      @NonNull ImageView image3View,
                                                      @NonNull ImageView image4View,
                                                      @NonNull LinearLayout flashRecoveryLayout,
                                                      @NonNull RecyclerView recyclerView,
                                                      @NonNull SmartRefreshLayout refreshLayout,
                                                      @NonNull StateLayout stateLayout,
                                                      @NonNull CommonTitleView titleLayout,
                                                      @NonNull TextView flashRecoveryText) {
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.bottomLayout = bottomLayout;
        this.clDeletePhotoBtn = deletePhotoBtn;
        this.flashPhotoBtn = flashPhotoBtn;
        this.uploadImgBtn = uploadImgBtn;
        this.clWalletPhotoBtn = walletPhotoBtn;
        this.image1View = image1View;
        this.image2View = image2View;
        this.image3View = image3View;
        this.image4View = image4View;
        this.llFlashRecovery = flashRecoveryLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.titleBar = titleLayout;
        this.flashRecoveryText = flashRecoveryText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ModulePersonalFragmentUserAllAlbumBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePersonalFragmentUserAllAlbumBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root itself; passing parent
        // still gives that root parent-derived layout params.
        View root = inflater.inflate(R.layout.module_personal_fragment_user_all_album, parent,
                false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePersonalFragmentUserAllAlbumBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing ID is reported.
        int id;
        // Sixteen lookups run top to bottom and the first null breaks out of this block with id
        // left at the failing ID. For example, if image2 and state_layout were both absent, image2
        // would be named.
        missingId:
        {
            id = R.id.blur_background;
            BlurBackgroundView blurBackground = rootView.findViewById(id);
            if (blurBackground == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cl_delete_photo_btn;
            ConstraintLayout deletePhotoBtn = rootView.findViewById(id);
            if (deletePhotoBtn == null) {
                break missingId;
            }

            id = R.id.cl_flash_photo_btn;
            ConstraintLayout flashPhotoBtn = rootView.findViewById(id);
            if (flashPhotoBtn == null) {
                break missingId;
            }

            id = R.id.cl_upload_img_btn;
            ConstraintLayout uploadImgBtn = rootView.findViewById(id);
            if (uploadImgBtn == null) {
                break missingId;
            }

            id = R.id.cl_wallet_photo_btn;
            ConstraintLayout walletPhotoBtn = rootView.findViewById(id);
            if (walletPhotoBtn == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1View = rootView.findViewById(id);
            if (image1View == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2View = rootView.findViewById(id);
            if (image2View == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3View = rootView.findViewById(id);
            if (image3View == null) {
                break missingId;
            }

            id = R.id.image4;
            ImageView image4View = rootView.findViewById(id);
            if (image4View == null) {
                break missingId;
            }

            id = R.id.ll_flash_recovery;
            LinearLayout flashRecoveryLayout = rootView.findViewById(id);
            if (flashRecoveryLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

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

            id = R.id.tv_flash_recovery;
            TextView flashRecoveryText = rootView.findViewById(id);
            if (flashRecoveryText == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException even though all sixteen children were found.
            return new ModulePersonalFragmentUserAllAlbumBinding((ConstraintLayout) rootView,
                    blurBackground, bottomLayout, deletePhotoBtn, flashPhotoBtn, uploadImgBtn,
                    walletPhotoBtn, image1View, image2View, image3View, image4View,
                    flashRecoveryLayout, recyclerView, refreshLayout, stateLayout, titleLayout,
                    flashRecoveryText);
        }
        // Runs only after a break; getResourceName yields the package:type/entry form of the
        // missing ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
