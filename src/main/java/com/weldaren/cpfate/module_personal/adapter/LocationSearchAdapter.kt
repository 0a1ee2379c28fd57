/*
 * Paged list of AMap POI search results. Each row shows the place's title and, when one exists,
 * its address snippet.
 */
package com.weldaren.cpfate.module_personal.adapter

import com.amap.api.services.core.PoiItemV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.module_personal.R

class LocationSearchAdapter : BaseQuickAdapter<PoiItemV2, BaseViewHolder>(R.layout.module_personal_adapter_search_location_poi_item_view),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PoiItemV2) {
        convertItem(holder, item)
    }

    protected fun convertItem(helper: BaseViewHolder, item: PoiItemV2) {
        helper.setText(R.id.tv_location_name, item.title)
        // Both branches set visibility because rows are recycled. An empty snippet hides the
        // address as INVISIBLE, which keeps its space.
        if (item.snippet.isEmpty()) {
            helper.setVisible(R.id.tv_location_address, false)
        } else {
            helper.setVisible(R.id.tv_location_address, true)
            helper.setText(R.id.tv_location_address, item.snippet)
        }
    }
}
