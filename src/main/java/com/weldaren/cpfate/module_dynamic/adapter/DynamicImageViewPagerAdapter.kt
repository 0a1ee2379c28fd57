/*
 * Shows each image of a post as one page, loading its path into the image view and sending a
 * double tap on the overlay to the block given at construction.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.widget.AffectionsView

class DynamicImageViewPagerAdapter(
    data: MutableList<DynamicBean.ImageBean>, private val block: () -> Unit
) : BaseQuickAdapter<DynamicBean.ImageBean, BaseViewHolder>(
    R.layout.module_dynamic_adapter_image_item, data
) {
    override fun convert(holder: BaseViewHolder, item: DynamicBean.ImageBean) {
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        ivImage.load(item.path)
        // The listener is set again on each bind and replaces the recycled view's old one. The
        // block receives no item or position, so a double tap on any page triggers the same
        // action.
        holder.getView<AffectionsView>(R.id.affections_view).setOnDoubleTap {
            block()
        }
    }
}
