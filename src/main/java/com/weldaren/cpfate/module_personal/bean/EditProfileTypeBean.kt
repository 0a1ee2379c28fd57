/*
 * Pairs a fixed adapter itemType with mutable description text and an ArrayMap of extras.
 */
package com.weldaren.cpfate.module_personal.bean

import android.util.ArrayMap
import com.chad.library.adapter.base.entity.MultiItemEntity

class EditProfileTypeBean(override val itemType: Int, var descText: String = "", var extras: ArrayMap<String, Any> = ArrayMap()) : MultiItemEntity
