/*
 * Success callback for the user detail request that passes any returned PersonDetailBean to
 * setPersonDetailData and then shows the content state.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.PersonDetailBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

/**
 * getUserDetailInfo 的成功回调。
 * 通过 showPersonDetail() 展示用户详情，然后显示内容布局。
 */
internal class UserDetailInfoAction(
    private val fragment: PersonDetailFragment
) : (SuccessResult<PersonDetailBean>) -> Unit {
    override fun invoke(it: SuccessResult<PersonDetailBean>) {
        it.data?.apply { fragment.setPersonDetailData(this) }
        // This runs even when the data is null, so the content layout still appears.
        fragment.mBinding.stateLayout.showContent()
    }
}
