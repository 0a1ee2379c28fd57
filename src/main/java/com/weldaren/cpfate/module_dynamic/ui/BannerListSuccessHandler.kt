/*
 * Handles a successful banner response for a DynamicListFragment by filtering banners into the
 * view model's banner list and showing or hiding the header that holds the carousel. A null or
 * empty list hides the header at once. Otherwise each banner is kept according to the fragment's
 * reqType, its comma-separated showPageType and CommonUtils.dateIsAvailable on its endTime. The
 * header ends up visible only if fragment.bannerList is non-empty afterwards, in which case the
 * banner adapter is refreshed and given a rectangle indicator.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.view.View
import com.weldaren.cpfate.lib_common.bean.BannerBean
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_core.http.base.SuccessResult
import com.youth.banner.indicator.RectangleIndicator

class BannerListSuccessHandler(private val fragment: DynamicListFragment) :
    (SuccessResult<ArrayList<BannerBean>?>) -> Unit {
    override fun invoke(it: SuccessResult<ArrayList<BannerBean>?>) {
        if (null == it.data) {
            fragment.headerBinding?.root?.visibility = View.GONE
        } else {
            it.data?.also { bannerList ->
                if (bannerList.isEmpty()) {
                    fragment.headerBinding?.root?.visibility = View.GONE
                } else {
                    fragment.bannerList.clear()
                    fragment.headerBinding?.root?.visibility = View.VISIBLE
                    // Keep only banners meant for this list type whose end time is still valid
                    bannerList.forEach {
                        // For reqType 3 a banner is kept when its showPageType tokens include "4"
                        // or "0": for example, "1,4" splits to ["1","4"] and passes if endTime is
                        // still available. Tokens are compared exactly, without trimming.
                        if (fragment.reqType == 3) {
                            when {
                                it.showPageType.isNotEmpty() -> {
                                    if (it.showPageType.split(",")
                                            .let { li ->
                                                li.contains("4") or li.contains("0")
                                            } && CommonUtils.dateIsAvailable(it.endTime)
                                    ) {
                                        fragment.dynamicViewModel.bannerList.add(it)
                                    }
                                }
                            }

                        } else if (fragment.reqType == 5) {
                            // For reqType 5 the matching tokens are "5" or "0". Other reqType
                            // values add no banners, and an empty showPageType is skipped in both
                            // branches.
                            when {
                                it.showPageType.isNotEmpty() -> {
                                    if (it.showPageType.split(",")
                                            .let {
                                                it.contains("5") or it.contains("0")
                                            } && CommonUtils.dateIsAvailable(it.endTime)
                                    ) {
                                        fragment.dynamicViewModel.bannerList.add(it)
                                    }
                                }
                            }
                        }
                    }
                    // Visibility is decided again here from fragment.bannerList, overriding the
                    // VISIBLE set before filtering.
                    if(fragment.bannerList.size > 0){
                        fragment.bannerAdapter.notifyItemRangeChanged(0, bannerList.size)
                        fragment.headerBinding?.let { its ->
                            its.banner.setIndicator(RectangleIndicator(fragment.requireContext()))
                        }
                        fragment.headerBinding?.root?.visibility = View.VISIBLE
                    }else{
                        fragment.headerBinding?.root?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
