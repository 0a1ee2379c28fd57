/*
 * Represents one row of the profile-editing list as a multi-item entity for a BRVAH adapter. Each
 * row holds a label, an image path, a description, flags that show or hide the image, description
 * and arrow, and the row's itemType. Each is* property identifies the row by comparing leftText
 * with a localized string resource, so a row's identity depends on the current locale's text and
 * not on a stored key.
 */
package com.weldaren.cpfate.module_personal.bean

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldaren.cpfate.module_personal.R

/**
 * Des: 个人资料编辑
 */
data class EditProfileBean(
    var leftText: String = "",
    var imagePath: String = "",
    var descText: String = "",
    var isShowImage: Boolean = false,
    var isShowDesc: Boolean = true,
    var isShowArrow: Boolean = true,
    override var itemType: Int = 0
) : MultiItemEntity {
    /**
     * The string resource is looked up on every read through StringUtils.getString. A leftText set
     * under another locale gives false here and in every sibling flag.
     */
    val isAvatar: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_avatar)
    }

    val isName: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_name)
    }

    val isSex: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_sex)
    }

    val isSocialAccount: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_social)
    }

    val isBirth: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_birth)
    }

    val isProfession: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_profession)
    }

    val isIncome: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_income)
    }

    val isFigure: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_figure)
    }

    val isBWH: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_bwh)
    }

    val isCity: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_city)
    }

    val isLikeType: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_like_type)
    }

    val isHobby: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_hobby)
    }

    /**
     * The comparison is exact and case-sensitive, so extra whitespace or different casing in
     * leftText makes this false.
     */
    val isSign: Boolean get() {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_sign)
    }
}
