/*
 * Binds the condition-filter screen's layout to typed view fields. inflate inflates
 * R.layout.module_index_activity_condition_filter and hands the root to bind. bind looks up 27
 * child views by ID in a fixed order and passes them, along with the root cast to
 * ConstraintLayout, to the private constructor. Every lookup is required: the first one that
 * returns null stops binding with a NullPointerException that names the missing ID, so a built
 * instance never has a null field. The fields are public and final, so callers read the views
 * directly after a single bind instead of calling findViewById again.
 */
package com.weldaren.cpfate.module_index.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_common.widget.RangeSlideSeekBar2;
import com.weldaren.cpfate.lib_common.widget.selector.AuthSelector;
import com.weldaren.cpfate.lib_common.widget.selector.CommonSelector;
import com.weldaren.cpfate.lib_common.widget.selector.GenderBlurSelector;
import com.weldaren.cpfate.module_index.R;

public final class ModuleIndexActivityConditionFilterBinding implements ViewBinding {
    /**
     * The inflated layout root. bind casts it to ConstraintLayout, and both getRoot and
     * getRootLayout return this same object.
     */
    private final ConstraintLayout rootView;

    /**
     * The age range slider. It has the same RangeSlideSeekBar2 type as distSeekBar, so code that
     * handles one can be reused for the other.
     */
    public final RangeSlideSeekBar2 ageSeekBar;

    public final TextView ageText;

    public final TextView ageText2;

    public final TextView ageTextValue;

    public final TextView ageTextValue2;

    public final ImageView blurBackground;

    /**
     * btnGender1, btnGender2 and genderLimit are all GenderBlurSelector, not CommonSelector, so
     * they need the GenderBlurSelector API.
     */
    public final GenderBlurSelector btnGender1;

    public final GenderBlurSelector btnGender2;

    public final CommonImageBtn confirmBtn;

    public final RangeSlideSeekBar2 distSeekBar;

    public final GenderBlurSelector genderLimit;

    public final ImageView ivAuthPermissionFlag;

    public final CommonSelector selectorAuthGoddess;

    public final CommonSelector selectorAuthReal;

    public final CommonSelector selectorAuthVip;

    public final CommonSelector selectorLocationCity;

    public final CommonSelector selectorLocationLimit;

    public final CommonSelector selectorRankDistance;

    /**
     * Unlike the other selector_rank_* views, which are CommonSelector, this field is an
     * AuthSelector. The view under this ID must be of that class, or bind throws
     * ClassCastException.
     */
    public final AuthSelector selectorRankNewcomer;

    public final CommonSelector selectorRankOnline;

    public final SwitchMaterial switchHideOnline;

    public final CommonTitleView titleLayout;

    /**
     * Declared as ImageView despite its tv prefix, so TextView methods such as setText are not
     * available on it. The same applies to tvRank.
     */
    public final ImageView tvAuth;

    public final TextView tvGender;

    public final TextView tvLocation;

    public final TextView tvOnlineText;

    public final ImageView tvRank;

    /**
     * Private: bind is the only caller, and it calls this only after all 27 lookups return
     * non-null views. Argument order must match the order of the fields.
     */
    private ModuleIndexActivityConditionFilterBinding(
            ConstraintLayout rootView,
            RangeSlideSeekBar2 ageSeekBar,
            TextView ageText,
            TextView ageText2,
            TextView ageTextValue,
            TextView ageTextValue2,
            ImageView blurBackground,
            GenderBlurSelector btnGender1,
            GenderBlurSelector btnGender2,
            CommonImageBtn confirmBtn,
            RangeSlideSeekBar2 distSeekBar,
            GenderBlurSelector genderLimit,
            ImageView ivAuthPermissionFlag,
            CommonSelector selectorAuthGoddess,
            CommonSelector selectorAuthReal,
            CommonSelector selectorAuthVip,
            CommonSelector selectorLocationCity,
            CommonSelector selectorLocationLimit,
            CommonSelector selectorRankDistance,
            AuthSelector selectorRankNewcomer,
            CommonSelector selectorRankOnline,
            SwitchMaterial switchHideOnline,
            CommonTitleView titleLayout,
            ImageView tvAuth,
            TextView tvGender,
            TextView tvLocation,
            TextView tvOnlineText,
            ImageView tvRank
    ) {
        this.rootView = rootView;
        this.ageSeekBar = ageSeekBar;
        this.ageText = ageText;
        this.ageText2 = ageText2;
        this.ageTextValue = ageTextValue;
        this.ageTextValue2 = ageTextValue2;
        this.blurBackground = blurBackground;
        this.btnGender1 = btnGender1;
        this.btnGender2 = btnGender2;
        this.confirmBtn = confirmBtn;
        this.distSeekBar = distSeekBar;
        this.genderLimit = genderLimit;
        this.ivAuthPermissionFlag = ivAuthPermissionFlag;
        this.selectorAuthGoddess = selectorAuthGoddess;
        this.selectorAuthReal = selectorAuthReal;
        this.selectorAuthVip = selectorAuthVip;
        this.selectorLocationCity = selectorLocationCity;
        this.selectorLocationLimit = selectorLocationLimit;
        this.selectorRankDistance = selectorRankDistance;
        this.selectorRankNewcomer = selectorRankNewcomer;
        this.selectorRankOnline = selectorRankOnline;
        this.switchHideOnline = switchHideOnline;
        this.titleLayout = titleLayout;
        this.tvAuth = tvAuth;
        this.tvGender = tvGender;
        this.tvLocation = tvLocation;
        this.tvOnlineText = tvOnlineText;
        this.tvRank = tvRank;
    }

    /**
     * Satisfies ViewBinding by returning the same root as getRootLayout, typed only as View.
     */
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Passes a null parent and false. With no parent, the inflater cannot build LayoutParams for
     * the root's layout_* attributes, so the caller must supply them when it adds the view
     * somewhere.
     */
    public static ModuleIndexActivityConditionFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModuleIndexActivityConditionFilterBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attach set to false and adds the view by hand, so the returned View
        // is the layout root rather than the parent. The parent is still passed so LayoutParams
        // are generated from it. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.module_index_activity_condition_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. A missing child view therefore throws only after
        // the root is already attached to the parent.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout and must be a ConstraintLayout, or the cast at the
     * return throws ClassCastException. findViewById searches rootView and all of its descendants.
     */
    public static ModuleIndexActivityConditionFilterBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so the code after the labeled block can report
        // which view was missing.
        int id;
        // Any break leaves this block and falls through to the throw below; the block's only
        // normal exit is the return.
        missingId:
        {
            id = R.id.age_seek_bar;
            // The generic findViewById takes its type from the local variable. If the view under
            // this ID is of another class, the assignment throws ClassCastException rather than
            // returning null.
            RangeSlideSeekBar2 ageSeekBar = rootView.findViewById(id);
            if (ageSeekBar == null) {
                break missingId;
            }

            id = R.id.age_text;
            TextView ageText = rootView.findViewById(id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.age_text2;
            TextView ageText2 = rootView.findViewById(id);
            if (ageText2 == null) {
                break missingId;
            }

            id = R.id.age_text_value;
            TextView ageTextValue = rootView.findViewById(id);
            if (ageTextValue == null) {
                break missingId;
            }

            id = R.id.age_text_value2;
            TextView ageTextValue2 = rootView.findViewById(id);
            if (ageTextValue2 == null) {
                break missingId;
            }

            id = R.id.blur_background;
            ImageView blurBackground = rootView.findViewById(id);
            if (blurBackground == null) {
                break missingId;
            }

            id = R.id.btn_gender1;
            GenderBlurSelector btnGender1 = rootView.findViewById(id);
            if (btnGender1 == null) {
                break missingId;
            }

            id = R.id.btn_gender2;
            GenderBlurSelector btnGender2 = rootView.findViewById(id);
            if (btnGender2 == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            CommonImageBtn confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }

            // Example: if dist_seek_bar is absent, the nine earlier lookups succeed, id is set to
            // R.id.dist_seek_bar, and the break makes the exception name dist_seek_bar.
            id = R.id.dist_seek_bar;
            RangeSlideSeekBar2 distSeekBar = rootView.findViewById(id);
            if (distSeekBar == null) {
                break missingId;
            }

            id = R.id.gender_limit;
            GenderBlurSelector genderLimit = rootView.findViewById(id);
            if (genderLimit == null) {
                break missingId;
            }

            id = R.id.iv_auth_permission_flag;
            ImageView ivAuthPermissionFlag = rootView.findViewById(id);
            if (ivAuthPermissionFlag == null) {
                break missingId;
            }

            id = R.id.selector_auth_goddess;
            CommonSelector selectorAuthGoddess = rootView.findViewById(id);
            if (selectorAuthGoddess == null) {
                break missingId;
            }

            id = R.id.selector_auth_real;
            CommonSelector selectorAuthReal = rootView.findViewById(id);
            if (selectorAuthReal == null) {
                break missingId;
            }

            id = R.id.selector_auth_vip;
            CommonSelector selectorAuthVip = rootView.findViewById(id);
            if (selectorAuthVip == null) {
                break missingId;
            }

            id = R.id.selector_location_city;
            CommonSelector selectorLocationCity = rootView.findViewById(id);
            if (selectorLocationCity == null) {
                break missingId;
            }

            id = R.id.selector_location_limit;
            CommonSelector selectorLocationLimit = rootView.findViewById(id);
            if (selectorLocationLimit == null) {
                break missingId;
            }

            id = R.id.selector_rank_distance;
            CommonSelector selectorRankDistance = rootView.findViewById(id);
            if (selectorRankDistance == null) {
                break missingId;
            }

            id = R.id.selector_rank_newcomer;
            AuthSelector selectorRankNewcomer = rootView.findViewById(id);
            if (selectorRankNewcomer == null) {
                break missingId;
            }

            id = R.id.selector_rank_online;
            CommonSelector selectorRankOnline = rootView.findViewById(id);
            if (selectorRankOnline == null) {
                break missingId;
            }

            id = R.id.switch_hide_online;
            SwitchMaterial switchHideOnline = rootView.findViewById(id);
            if (switchHideOnline == null) {
                break missingId;
            }

            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_auth;
            ImageView tvAuth = rootView.findViewById(id);
            if (tvAuth == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = rootView.findViewById(id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_online_text;
            TextView tvOnlineText = rootView.findViewById(id);
            if (tvOnlineText == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            ImageView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            // Reached only when all 27 lookups succeed. The arguments follow the constructor's
            // parameter order exactly.
            return new ModuleIndexActivityConditionFilterBinding(
                    (ConstraintLayout) rootView,
                    ageSeekBar,
                    ageText,
                    ageText2,
                    ageTextValue,
                    ageTextValue2,
                    blurBackground,
                    btnGender1,
                    btnGender2,
                    confirmBtn,
                    distSeekBar,
                    genderLimit,
                    ivAuthPermissionFlag,
                    selectorAuthGoddess,
                    selectorAuthReal,
                    selectorAuthVip,
                    selectorLocationCity,
                    selectorLocationLimit,
                    selectorRankDistance,
                    selectorRankNewcomer,
                    selectorRankOnline,
                    switchHideOnline,
                    titleLayout,
                    tvAuth,
                    tvGender,
                    tvLocation,
                    tvOnlineText,
                    tvRank
            );
        }
        // getResourceName turns the int ID into its package:type/entry name for the message. It
        // throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a layout without a required view fails at bind time
        // and not on a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
