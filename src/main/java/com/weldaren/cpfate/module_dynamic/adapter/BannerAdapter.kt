/*
 * Supplies banner pages from DynamicBean items through the library's image banner adapter; each
 * onBindView call passes its holder, item, position and size unchanged to bindBanner.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerAdapter protected constructor() : BannerImageAdapter<DynamicBean?>(null) {

    override fun onBindView(holder: BannerImageHolder?, data: DynamicBean?, position: Int, size: Int) {
        bindBanner(holder, data, position, size)
    }

    fun bindBanner(holder: BannerImageHolder?, data: DynamicBean?, position: Int, size: Int) {

    }
}
