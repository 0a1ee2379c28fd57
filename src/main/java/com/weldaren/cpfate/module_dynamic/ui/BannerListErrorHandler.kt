/*
 * Hides the fragment's banner header when the banner list request fails; nothing happens if the
 * header binding is null.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.view.View
import com.weldaren.cpfate.lib_common.bean.BannerBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

class BannerListErrorHandler(private val fragment: DynamicListFragment) :
    (BaseResponse<ArrayList<BannerBean>?>) -> Unit {
    override fun invoke(it: BaseResponse<ArrayList<BannerBean>?>) {
        fragment.headerBinding?.root?.visibility = View.GONE
    }
}
