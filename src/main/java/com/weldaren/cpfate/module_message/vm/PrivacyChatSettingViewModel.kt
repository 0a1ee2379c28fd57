/*
 * Turns hide and block toggles into repository calls, with a boolean choosing between applying and
 * undoing each action. Both functions suspend and return the repository response unchanged,
 * leaving error handling to the caller. The repository is created on first use.
 */
package com.weldaren.cpfate.module_message.vm

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

class PrivacyChatSettingViewModel : BaseViewModel() {

    private val userInfoRepo: UserInfoRepository by lazy { UserInfoRepository() }


    /**
     * true hides the user and false undoes the hiding. userId goes to the repository as is.
     */
    suspend fun updateHideUser(hide: Boolean, userId: String): BaseResponse<CommonBean> {
        return if (hide) {
            userInfoRepo.hideUser(userId)
        } else {
            userInfoRepo.cancelHideUser(userId)
        }
    }

    /**
     * true calls blackListUser and false calls cancelBlockUser, passing userId unchanged.
     */
    suspend fun updateBlockUser(block: Boolean, userId: String): BaseResponse<CommonBean> {
        return if (block) {
            userInfoRepo.blackListUser(userId)
        } else {
            userInfoRepo.cancelBlockUser(userId)
        }
    }
}
