/*
 * Exposes the user's own info as a flow and copies the unread moment count from each emitted
 * response, alongside flags that record whether the VIP renew and open dialogs were shown.
 */
package com.weldaren.cpfate.module_personal.vm

import com.weldaren.cpfate.lib_common.bean.response.MyInfoBean
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.ApiSuccessResponse
import kotlinx.coroutines.flow.onEach

class PersonalViewModel : BaseViewModel() {
    private val userInfoRepository by lazy { UserInfoRepository() }

    private val renewDialogKey = "dialog_vip_renew_show_time_key_"
    private val openVipDialogKey = "dialog_open_vip_show_time_key_"

    var renewDialogShown = false //VIP续费弹窗是否弹出

    var openVipDialogShown = false //开通VIP弹窗是否弹出

    /**
     * Updated by myInfoFlow's onEach only while that flow is being collected; a non-success
     * response or a missing data field sets it to 0.
     */
    var readFlashMomentNum = 0 //朋友圈-未读点赞和评论数量

    suspend fun fetchUserInfoSupportRedirect() =
        userInfoRepository.getUserInfoSupportRedirect()


    /**
     * 每次收到个人信息时同步未读数量，请求失败时置为0
     */
    val myInfoFlow = userInfoRepository.getMyInfo().onEach { v ->
        readFlashMomentNum =
            (v as? ApiSuccessResponse<MyInfoBean>)?.result?.data?.readFlashMomentNum ?: 0
    }
}
