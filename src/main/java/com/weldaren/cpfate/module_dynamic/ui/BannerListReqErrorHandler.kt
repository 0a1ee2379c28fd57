/*
 * Hides the fragment's banner header when the banner-list request fails. The response is ignored,
 * and nothing happens if the header binding is null.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.view.View
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_common.bean.BannerBean

internal class BannerListReqErrorHandler(
    private val fragment: StandardDynamicListFragment
) : (BaseResponse<ArrayList<BannerBean>>) -> Unit {
    override fun invoke(it: BaseResponse<ArrayList<BannerBean>>) {
        fragment.mBannerHeaderBinding?.root?.visibility = View.GONE
    }
}
