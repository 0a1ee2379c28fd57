/*
 * Keeps the state of the real-person authentication flow: step, retry count, name, score result,
 * avatar URL and an upload flag. It forwards avatar upload, real-name submission, face scoring and
 * face-check calls to the two repositories and returns their responses unchanged.
 */
package com.weldaren.cpfate.module_personal.vm

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.repository.CommonRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseFileResponse
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.PopularityScoreBean
import com.weldaren.cpfate.module_personal.repository.PersonalRepository

class AuthRealViewModel : BaseViewModel() {

    private val commonRepository by lazy { CommonRepository() }

    private val authRepository by lazy { PersonalRepository() }

    var authStep = 0

    /**
     * Nothing in this class increments this value; only resetState sets it back to 0.
     */
    var retryCount = 0

    var realName = ""

    var scoreInfo: PopularityScoreBean? = null

    var avatarUrl: String? = null

    private var uploaded = false

    fun setUploaded(value: Boolean) {
        uploaded = value
    }

    fun isUploaded(): Boolean {
        return uploaded
    }

    /**
     * Resets only retryCount and realName. authStep, scoreInfo, avatarUrl and the uploaded flag
     * keep their values.
     */
    fun resetState() {
        retryCount = 0

        realName = ""
    }

    fun isRealNameEmpty(): Boolean {
        return realName.isEmpty()
    }

    suspend fun uploadAvatar(value: String): BaseFileResponse {
        return commonRepository.uploadAvatarAndBiopsyCheck(value)
    }

    /**
     * Pairs the stored realName with the argument, so realName must be set first, or "" is sent.
     */
    suspend fun submitRealName(value: String): BaseResponse<Boolean> {
        return authRepository.authRealStatus(realName, value)
    }

    suspend fun fetchScore(value: String): BaseResponse<PopularityScoreBean> {
        return authRepository.faceScoring(value)
    }

    suspend fun fetchAuthResult(): BaseResponse<CommonBean> {
        return authRepository.bdGetAuth()
    }

    suspend fun submitFaceCheck(value: String): BaseResponse<CommonBean> {
        return authRepository.checkFaceIsExists(value)
    }
}
