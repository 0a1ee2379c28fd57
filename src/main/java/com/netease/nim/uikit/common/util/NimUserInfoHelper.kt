/*
 * Reads a user id and status flags from a NimUserInfo extension map. A null user or a missing map
 * gives "" or false, so callers never have to check for null.
 */
package com.netease.nim.uikit.common.util

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.weldaren.cpfate.lib_common.extend.isTrue

object NimUserInfoHelper {

    @JvmStatic
    fun getUserId(userInfo: NimUserInfo?): String =
        userInfo?.extensionMap?.get("userIdentification") as? String ?: ""

    @JvmStatic
    fun getVipStatus(userInfo: NimUserInfo?): Boolean =
        userInfo?.extensionMap?.let { it["vipStatus"].isTrue() } ?: false

    @JvmStatic
    fun getRealStatus(userInfo: NimUserInfo?): Boolean =
        userInfo?.extensionMap?.let { it["realStatus"].isTrue() } ?: false

    @JvmStatic
    fun getGoddessStatus(userInfo: NimUserInfo?): Boolean =
        userInfo?.extensionMap?.let { it["godlessStatus"].isTrue() } ?: false

    @JvmStatic
    fun isOfficial(userInfo: NimUserInfo?): Boolean =
        userInfo?.extensionMap?.let { it["cpfateStatus"].isTrue() } ?: false

}
