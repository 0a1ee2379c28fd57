/*
 * Holds one activity window's settings (image, size, position, close button, jump target and end
 * time) as a kotlinx.serialization data class.
 */
package com.weldaren.cpfate.module_home.bean

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding treats each key as optional and fills in any absent
 * one. Sizes and positions are kept as strings, and both has-flags default to the string "0".
 */
@Serializable
data class AppActivityBean(
    var activityModuleWindowId: Int = 0,
    var closeBtnWidth: String = "",
    var closeBtnHeight: String = "",
    var closeBtnLeftLocation: String = "",
    var closeBtnTopLocation: String = "",
    var closeBtnShowType: Int = 0,
    var closeBtnUrl: String = "",
    var endTime: String = "",
    var hasCarryToken: String = "0",
    var hasInteractive: String = "0",
    var width: String = "",
    var height: String = "",
    var leftLocation: String = "",
    var topLocation: String = "",
    var jumpPath: String = "",
    var jumpType: Int = 0,
    var photoUrl: String = "",
    var showPageType: String = "",
    var showType: Int = 0,
)
