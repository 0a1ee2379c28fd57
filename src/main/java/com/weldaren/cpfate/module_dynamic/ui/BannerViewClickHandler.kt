/*
 * Click listener for one banner that passes the fragment's context and its bound BannerBean to
 * UrlHelper.adJump. requireContext throws if the fragment is detached.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.view.View
import com.weldaren.cpfate.lib_common.bean.BannerBean
import com.weldaren.cpfate.lib_common.web.UrlHelper

internal class BannerViewClickHandler(
    private val fragment: StandardDynamicListFragment,
    private val data: BannerBean,
) : (View) -> Unit {
    override fun invoke(it: View) {
        UrlHelper.adJump(fragment.requireContext(), data)
    }

}
