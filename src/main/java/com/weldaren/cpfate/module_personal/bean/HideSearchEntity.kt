/*
 * Pairs a UserBean with an item type so a multi-item list adapter can choose each row's layout.
 */
package com.weldaren.cpfate.module_personal.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldaren.cpfate.lib_common.bean.response.UserBean

data class HideSearchEntity(override val itemType: Int, val data: UserBean) : MultiItemEntity
