/*
 * Loads and updates the privacy config and holds a search term as a StateFlow that filters
 * blacklist and stealth-list queries. Block and hide actions go to the user repository.
 * getBlackOrUnVisibleList reads the search term's current value at the moment it is called, so a
 * term set afterwards does not affect a query already sent.
 */
package com.weldaren.cpfate.module_personal.vm

import androidx.lifecycle.viewModelScope
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.PrivacyConfigBean
import com.weldaren.cpfate.module_personal.repository.PrivacyRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PrivacySettingViewModel : BaseViewModel() {
    private val privacyRepository by lazy { PrivacyRepository() }
    private val userInfoRepository by lazy { UserInfoRepository() }

    /**
     * Serves as the base for updates; updatePrivacySetting copies it and does not write the
     * changed copy back here.
     */
    var privacyConfig = PrivacyConfigBean(true)

    private val mutableSearchContent = MutableStateFlow("")
    val searchContent: StateFlow<String> = mutableSearchContent

    suspend fun fetchPrivacyConfig() = privacyRepository.getPrivacyConfig()

    /**
     * The emit runs in a coroutine launched on viewModelScope rather than inline, and a StateFlow
     * does not re-emit a string equal to its current value.
     */
    fun setSearchContent(searchContent : String){
        viewModelScope.launch {
            mutableSearchContent.emit(searchContent)
        }
    }

    /**
     * 更新隐私配置
     */
    suspend fun updatePrivacySetting(index: Int, value: Boolean): BaseResponse<String> {
        // Works on a copy so that privacyConfig keeps its old values even if the request fails.
        val newPrivacyConfig = privacyConfig.copy()
        // Indices 0 to 6 each select one field, so index 2 with false sets isHideOnline to false;
        // any other index changes nothing, and the unchanged copy is still sent.
        when (index) {
            0 -> newPrivacyConfig.isShieldConcats = value
            1 -> newPrivacyConfig.isHideDistance = value
            2 -> newPrivacyConfig.isHideOnline = value
            3 -> newPrivacyConfig.isHideNearby = value
            4 -> newPrivacyConfig.sameSexChat = value
            5 -> newPrivacyConfig.sameSexLookDescribe = value
            6 -> newPrivacyConfig.isDisplayWechat = value
        }
        return privacyRepository.updatePrivacyConfig(newPrivacyConfig)
    }

    /**
     * 查询黑名单或隐身名单
     */
    suspend fun getBlackOrUnVisibleList(type: Int, pageNo: Int, pageSize: Int) =
        privacyRepository.queryBlacklistStealth(type, pageNo, pageSize, mutableSearchContent.value)

    /**
     * 解除黑名单
     */
    suspend fun unblockUser(targetUserId: String) =
        userInfoRepository.cancelBlockUser(targetUserId)

    /**
     * 取消对陌生人隐身
     */
    suspend fun unhideUser(targetUserId: String) = userInfoRepository.cancelHideUser(targetUserId)

    /**
     * 对陌生人隐身
     */
    suspend fun hideUser2(targetUserId: String) =
        userInfoRepository.hideUser(targetUserId)

    companion object {
    }
    /**
     * 查询黑名单/陌生人隐身用户列表
     */
    suspend fun getPrivacyUserList(type: Int, queryUserId: String, pageNo: Int, pageSize: Int) =
        privacyRepository.searchUsers(type, queryUserId, pageNo, pageSize)
}
