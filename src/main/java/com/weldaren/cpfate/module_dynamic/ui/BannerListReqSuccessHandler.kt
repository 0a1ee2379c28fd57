/*
 * Turns a successful banner-list response into the fragment's shared bannerList and shows or hides
 * the banner header to match. The fragment's reqType picks the page code that a banner's
 * comma-separated showPageType must contain: "4" for 3 and "5" for 5, with "0" accepted by both. A
 * banner must also pass CommonUtils.dateIsAvailable on its endTime. The list is cleared before
 * refilling, and the adapter is notified only when at least one banner passed.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.view.View
import com.weldaren.cpfate.lib_common.bean.BannerBean
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_core.http.base.SuccessResult
import com.youth.banner.indicator.RectangleIndicator

internal class BannerListReqSuccessHandler(
    private val fragment: StandardDynamicListFragment,
) : (SuccessResult<ArrayList<BannerBean>>) -> Unit {
    override fun invoke(it: SuccessResult<ArrayList<BannerBean>>) {
        // A null payload, and below it an empty list, both hide the header and leave the existing
        // bannerList untouched.
        if (it.data == null) {
            fragment.mBannerHeaderBinding?.root?.visibility = View.GONE
        } else {
            it.data?.let { data ->
                if (data.isNullOrEmpty()) {
                    fragment.mBannerHeaderBinding?.root?.visibility = View.GONE
                } else {
                    fragment.mBannerHeaderBinding?.root?.visibility = View.VISIBLE
                    fragment.mDynamicVm.bannerList.clear()
                    // For example, with reqType 3, "0,5" splits to ["0","5"] and passes through
                    // "0". "14" fails, because contains matches whole elements. An empty
                    // showPageType is skipped. A reqType other than 3 or 5 adds nothing, so the
                    // header ends up hidden.
                    data.forEach { banner ->
                        if (fragment.reqType == 3) {
                            if (banner.showPageType.length > 0) {
                                val pages = banner.showPageType.split(",")
                                if (pages.contains("4") || pages.contains("0")) {
                                    if (CommonUtils.dateIsAvailable(banner.endTime)) {
                                        fragment.mDynamicVm.bannerList.add(banner)
                                    }
                                }
                            }
                        } else if (fragment.reqType == 5) {
                            if (banner.showPageType.length > 0) {
                                val pages = banner.showPageType.split(",")
                                if (pages.contains("5") || pages.contains("0")) {
                                    if (CommonUtils.dateIsAvailable(banner.endTime)) {
                                        fragment.mDynamicVm.bannerList.add(banner)
                                    }
                                }
                            }
                        }
                    }
                    // The header was already made visible above. This second check hides it again
                    // when filtering left no banner.
                    if (fragment.mDynamicVm.bannerList.size > 0) {
                        fragment.mBannerImageAdapter?.notifyDataSetChanged()
                        fragment.mBannerHeaderBinding?.banner?.setIndicator(
                            RectangleIndicator(fragment.requireContext())
                        )

                        fragment.mBannerHeaderBinding?.root?.visibility = View.VISIBLE
                    } else {
                        fragment.mBannerHeaderBinding?.root?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
