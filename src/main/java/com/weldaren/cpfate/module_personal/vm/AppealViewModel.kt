/*
 * Forwards appeal submission, appeal lookup and freeze-list requests to AppealRepository and
 * returns each response unchanged.
 */
package com.weldaren.cpfate.module_personal.vm

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.AppealBean
import com.weldaren.cpfate.module_personal.bean.FreezeInfoBean
import com.weldaren.cpfate.module_personal.repository.AppealRepository

class AppealViewModel : BaseViewModel() {

    private val repository by lazy { AppealRepository() }

    /**
     * value3 may be null and is passed through as null; the repository is built lazily on the
     * first call.
     */
    suspend fun submitAppeal(value1: String, value2: String, value3: String?): BaseResponse<CommonBean> {
        return repository.submitAppeal(value1, value2, value3)
    }

    suspend fun fetchAppeal(value: String): BaseResponse<AppealBean> {
        return repository.fetchAppealAccount(value)
    }

    suspend fun fetchFreezeInfo(): BaseResponse<ArrayList<FreezeInfoBean>> {
        return repository.fetchFreezeList()
    }
}
