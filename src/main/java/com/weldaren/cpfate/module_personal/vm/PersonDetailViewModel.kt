/*
 * Keeps the state of a profile looked up by user id and forwards the profile, visitor-record and
 * unlock requests as suspend calls to a UserInfoRepository created on first use.
 */
package com.weldaren.cpfate.module_personal.vm

import com.weldaren.cpfate.lib_common.bean.response.PersonDetailBean
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel

class PersonDetailViewModel : BaseViewModel() {
    var pageNum = 2
    var loaded = false
    lateinit var mPersonDetailBean: PersonDetailBean

    private val userInfoRepository by lazy { UserInfoRepository() }
    /**
     * Reports whether mPersonDetailBean has been assigned yet; reading that lateinit field before
     * assignment throws UninitializedPropertyAccessException, so callers can check here first.
     */
    fun hasPersonDetail() = ::mPersonDetailBean.isInitialized

    suspend fun fetchOthersInfo(userId: String) = userInfoRepository.getOthersInfo(userId)

    suspend fun recordVisitor(userId: String) = userInfoRepository.addVisitorRecord(userId)

    suspend fun unlock(userId: String, unlockType: Int) =
        userInfoRepository.addUnlock(userId, unlockType)
}
