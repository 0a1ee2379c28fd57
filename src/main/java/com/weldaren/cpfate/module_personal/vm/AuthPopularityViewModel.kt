/*
 * Holds the state of a multi-step popularity authentication between screens: a step counter, the
 * entered name and ID number, upload paths and checkbox flags. It sends uploads through
 * CommonRepository and status calls through PersonalRepository. submitAuth reads realName and
 * idNumber, so those must be filled in before it is called. resetState clears only part of this
 * state.
 */
package com.weldaren.cpfate.module_personal.vm

import com.weldaren.cpfate.lib_common.bean.response.FileUploadBean
import com.weldaren.cpfate.lib_common.repository.CommonRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseFileResponse
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.PopularityAuthStatusBean
import com.weldaren.cpfate.module_personal.repository.PersonalRepository

class AuthPopularityViewModel : BaseViewModel() {

    private val commonRepository by lazy { CommonRepository() }

    private val authRepository by lazy { PersonalRepository() }

    /**
     * Renaming the generated getter stops it from clashing on the JVM with the explicit
     * getAuthStep() below, since both would otherwise be getAuthStep returning Int.
     */
    @get:JvmName("authStepValue")
    var authStep = 0

    /** Function form read by UserAlbumAllFragment; the property's getter is renamed so both exist. */
    fun getAuthStep(): Int {
        return authStep
    }

    var realName = ""

    var idNumber = ""

    var biopsyUrl = ""

    private var agreedProtocol = false

    var avatarChecked = false

    private var biopsyChecked = false

    /**
     * Unlike the other path fields this one is nullable, so callers must handle null as well as
     * "".
     */
    var uploadedPath: String? = ""

    var biopsyPath = ""

    fun setAgreedProtocol(value: Boolean) {
        agreedProtocol = value
    }

    fun isAgreedProtocol(): Boolean {
        return agreedProtocol
    }

    fun isAvatarChecked(): Boolean {
        return avatarChecked
    }

    fun setBiopsyChecked(value: Boolean) {
        biopsyChecked = value
    }

    fun isBiopsyChecked(): Boolean {
        return biopsyChecked
    }

    /**
     * Clears the step, name, ID number and biopsyUrl. The agreement and check flags, uploadedPath
     * and biopsyPath keep their values.
     */
    fun resetState() {
        authStep = 0

        realName = ""

        idNumber = ""

        biopsyUrl = ""
    }

    fun isRealNameEmpty(): Boolean {
        return realName.isEmpty()
    }

    fun isIdNumberEmpty(): Boolean {
        return idNumber.isEmpty()
    }

    suspend fun uploadAvatar(value: String): BaseFileResponse {
        return commonRepository.uploadAvatarAndBiopsyCheck(value)
    }

    suspend fun uploadFiles(value: List<String>): BaseResponse<FileUploadBean> {
        // Every batch upload passes the same fixed second argument of 3, whatever the size of the
        // list.
        return commonRepository.batchUploadFile(value, 3)
    }

    /**
     * Sends whatever realName and idNumber hold right now. Both are "" after resetState or if they
     * were never set.
     */
    suspend fun submitAuth(): BaseResponse<Boolean> {
        return authRepository.authGoddessStatus(realName, idNumber)
    }

    suspend fun fetchAuthStatus(): BaseResponse<PopularityAuthStatusBean> {
        return authRepository.queryPopularityAuthStatus()
    }
}
