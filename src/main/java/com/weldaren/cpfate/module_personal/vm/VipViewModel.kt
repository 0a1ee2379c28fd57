/*
 * Fetches the VIP opening details through a lazily created repository and returns the raw
 * response.
 */
package com.weldaren.cpfate.module_personal.vm

import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.VipOpenBean
import com.weldaren.cpfate.module_personal.repository.VipRepository

class VipViewModel : BaseViewModel() {

    private val vipRepository: VipRepository by lazy {
        VipRepository()
    }

    /**
     * 获取 vip 开通详情
     */
    suspend fun openVip(): BaseResponse<VipOpenBean> {
        // Nothing is cached, so each call goes to the repository again.
        return vipRepository.queryVipOpen()
    }

}
