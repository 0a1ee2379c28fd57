/*
 * Lists map POI search results, showing each item's title as the name and its snippet as an
 * address line that collapses when the snippet is empty.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import com.amap.api.services.core.PoiItemV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.module_dynamic.R

class LocationSearchAdapter : BaseQuickAdapter<PoiItemV2, BaseViewHolder>(R.layout.module_dynamic_adapter_search_location_poi_item_view), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PoiItemV2) {
        holder.setText(R.id.tv_location_name, item.title)
        val address = item.snippet
        // An empty snippet sets the address view gone so it takes no space. Otherwise the view is
        // made visible again, because a recycled row may have had it gone.
        if (address.isEmpty()) {
            holder.setGone(R.id.tv_location_address, true)
        } else {
            holder.setVisible(R.id.tv_location_address, true)
            holder.setText(R.id.tv_location_address, item.snippet)
        }
    }
}
