/*
 * Keeps the logged-in account: the token and a JSON copy of AccountUserBean are stored in MMKV,
 * and the parsed bean is cached in memory after the first read. Every user getter goes through
 * getAccountUserInfo, so once the cache is filled, reads no longer touch storage.
 * saveAccountUserInfo replaces both the cache and the stored JSON. clear removes both, plus the
 * token and an invite gift key. Getters fall back to empty strings, 0 or false when no user is
 * stored.
 */
package com.weldaren.cpfate.lib_common.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonParseException
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_core.utils.MMKVUtil

object AccountHelper {

    /**
     * In-memory copy of the stored user; null means unloaded or absent, so the next read goes back
     * to MMKV.
     */
    private var mUserBean: AccountUserBean? = null

    // 是否登录
    fun isLogged() = MMKVUtil.getString("qykj_app_token", "").isNotEmpty()

    // 是否完成注册
    fun finishedRegister(): Boolean {
        // Registration counts as finished only when improvStatus is 3; no stored user gives false.
        return getAccountUserInfo()?.improvStatus == 3
    }

    // 保存用户信息
    fun saveAccountUserInfo(user: AccountUserBean) {
        mUserBean = user
        try {
            // The cache is set before serializing. If toJson throws, the cache is reset, and the
            // previously stored JSON, if any, is what later reads return.
            MMKVUtil.put("account_user_info", GsonUtils.toJson(user))
        } catch (e: Exception) {
            LogUtils.e("Gson 解析失败")
            mUserBean = null
        }
    }

    // 获取用户信息
    fun getAccountUserInfo(): AccountUserBean? {
        if (mUserBean != null) {
            return mUserBean
        }
        try {
            val json = MMKVUtil.getString("account_user_info", "")
            // An empty stored string means no user. A JsonParseException, which also covers Gson
            // syntax errors, yields null without caching.
            if (json.isNotEmpty()) {
                mUserBean = GsonUtils.fromJson(json, AccountUserBean::class.java)
                return mUserBean
            }
        } catch (e: JsonParseException) {
            return null
        }
        return null
    }

    // 保存token
    fun saveToken(token: String) {
        MMKVUtil.put("qykj_app_token", token)
    }

    // 是否为男性
    fun isMale(): Boolean {
        return getAccountUserInfo()?.sex == 0
    }

    // 获取用户是否为会员
    fun isVip(): Boolean {
        return getAccountUserInfo()?.vipStatus == true
    }

    // 获取用户是否实名
    fun isRealAuth(): Boolean {
        return getAccountUserInfo()?.realStatus == true
    }

    // 获取用户是否为女神
    fun isGoddess(): Boolean {
        return getAccountUserInfo()?.goddessStatus == true
    }

    // 更新会员状态
    fun updateVipStatus(vipStatus: Boolean) {
        val user = getAccountUserInfo()
        // Skips saving when unchanged. With no stored user the nullable calls do nothing, so
        // nothing is written.
        if (user?.vipStatus == vipStatus) return
        user?.vipStatus = vipStatus
        user?.let { saveAccountUserInfo(it) }
    }

    // 更新邀请码
    fun updateInviteCode(invitationCode: String) {
        val user = getAccountUserInfo()
        if (user?.invitationCode == invitationCode) return
        user?.invitationCode = invitationCode
        user?.let { saveAccountUserInfo(it) }
    }

    // 获取用户性别
    fun getSex(): Int {
        // With no stored user this returns 0, while isMale returns false for the same case.
        return getAccountUserInfo()?.sex ?: 0
    }

    // 获取用户标识
    fun getUserId(): String {
        return getAccountUserInfo()?.userIdentification ?: ""
    }

    fun getAvatar(): String {
        return getAccountUserInfo()?.avatarUrl ?: ""
    }

    // 获取原始头像
    fun getOriginalAvatar(): String {
        return getAccountUserInfo()?.originalAvatarUrl ?: ""
    }

    fun getUserName(): String {
        return getAccountUserInfo()?.userName ?: ""
    }

    fun getAccId(): String {
        return getAccountUserInfo()?.accId ?: ""
    }

    fun getAccToken(): String {
        return getAccountUserInfo()?.accToken ?: ""
    }

    // 获取token
    fun getToken(): String {
        return MMKVUtil.getString("qykj_app_token", "")
    }

    // 获取属地
    fun getCityId(): String {
        return getAccountUserInfo()?.residentCity ?: ""
    }

    // 调用方也以属性形式读取以上信息
    @get:JvmName("userIdValue") val userId get() = getUserId()
    @get:JvmName("avatarValue") val avatar get() = getAvatar()
    @get:JvmName("tokenValue") val token get() = getToken()
    @get:JvmName("userNameValue") val userName get() = getUserName()
    @get:JvmName("accIdValue") val accId get() = getAccId()
    @get:JvmName("accTokenValue") val accToken get() = getAccToken()
    @get:JvmName("sexValue") val sex get() = getSex()
    @get:JvmName("accountUserInfoValue") val accountUserInfo get() = getAccountUserInfo()
    @get:JvmName("isMaleValue") val isMale get() = isMale()
    @get:JvmName("isVipValue") val isVip get() = isVip()
    @get:JvmName("isRealAuthValue") val isRealAuth get() = isRealAuth()
    @get:JvmName("isGoddessValue") val isGoddess get() = isGoddess()

    // 清除所有登录信息
    fun clear() {
        // Clears the cache first, so later reads miss it and, with the keys removed, return null.
        mUserBean = null
        MMKVUtil.remove("account_user_info")
        MMKVUtil.remove("qykj_app_token")
        MMKVUtil.remove("key_cache_invite_gift")
    }

}
