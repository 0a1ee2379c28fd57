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
     * A row's kind is decided only by exact, case-sensitive equality of leftText with x.a of the
     * matching resource; itemType plays no part. A row whose leftText matches none of these
     * answers false to every check. Each check calls x.a again, so a row is tested against
     * whatever that returns at the time of the call, not when the row was built.
     */
    fun isAvatar(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_avatar)
    }

    fun isName(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_name)
    }

    fun isSex(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_sex)
    }

    fun isSocialAccount(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_social)
    }

    fun isBirth(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_birth)
    }

    fun isProfession(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_profession)
    }

    fun isIncome(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_income)
    }

    fun isFigure(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_figure)
    }

    fun isBWH(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_bwh)
    }

    fun isCity(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_city)
    }

    fun isLikeType(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_like_type)
    }

    fun isHobby(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_hobby)
    }

    fun isSign(): Boolean {
        return leftText == StringUtils.getString(R.string.module_personal_edit_profile_list_sign)
    }
}
