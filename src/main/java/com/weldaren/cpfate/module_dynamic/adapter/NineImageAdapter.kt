/*
 * Binds the grid of picked media on the post-creation screen. An item whose path is null or empty
 * is drawn as the add tile, and every other item shows its image with a delete button.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_dynamic.R

class NineImageAdapter(data: MutableList<LocalMedia>? = null) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(
        R.layout.module_dynamic_adapter_dynamic_create_image_item, data
    ) {
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val ivImage = holder.getView<ImageFilterView>(R.id.image_view)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete_btn)
        // The add tile uses the add image stretched with FIT_XY and has no delete button.
        if (item.path.isNullOrEmpty()) {
            ivImage.setImageResource(com.weldaren.cpfate.lib_common.R.mipmap.img_nine_image_add)
            ivImage.scaleType = ImageView.ScaleType.FIT_XY
            ivDelete.visibility = View.GONE
        } else {
            // Scale type and delete visibility are set before loading, so a recycled add tile
            // returns to center-crop and shows its delete button.
            ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
            ivDelete.visibility = View.VISIBLE
            ivImage.load(item.path)
        }
    }
}
