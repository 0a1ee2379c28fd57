/*
 * Image grid built from a list passed to the constructor. An entry with no path is drawn as the
 * "add" tile. Any other entry shows its picture with a delete button.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R

class NineImageAdapter(data: MutableList<LocalMedia>?) : BaseQuickAdapter<LocalMedia, BaseViewHolder>
(R.layout.module_personal_adapter_complaint_image_item, data) {

    override fun convert(helper: BaseViewHolder, item: LocalMedia) {
        convertItem(helper, item)
    }

    protected fun convertItem(helper: BaseViewHolder, item: LocalMedia) {
        val imageView = helper.getView<ImageFilterView>(R.id.image_view)// 通过helper获取控件
        val deleteBtn = helper.getView<ImageView>(R.id.iv_delete_btn)
        // A null or empty path shows the add placeholder stretched with FIT_XY and hides the
        // delete button. Otherwise the picture is loaded center-cropped with the button shown.
        // Both branches reset the scale type and button visibility because a recycled holder may
        // switch between the two kinds.
        if (item.path.isNullOrEmpty()) {
            imageView.setImageResource(R.mipmap.module_personal_img_nine_image_add)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            deleteBtn.visibility = View.GONE
        } else {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            deleteBtn.visibility = View.VISIBLE
            imageView.load(item.path)
        }
    }
}
