/*
 * A three-argument callback that opens the picture gallery at the given position, passing along
 * the clicked item, the full list and the activity's paging values.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.page.PictureGalleryActivity

/**
 * 打开图片画廊
 */
internal class PictureGalleryOpener(
    private val activity: PersonDetailsActivity
) : Function3<Int, DynamicBean, ArrayList<DynamicBean>, Unit> {

    override fun invoke(
        position: Int,
        item: DynamicBean,
        data: ArrayList<DynamicBean>
    ) {
        // The two true flags are passed through unchanged, and mPageNum and mPageSize are read
        // from the activity when the callback runs, so the gallery receives the current paging
        // values.
        PictureGalleryActivity.create(
            position,
            item,
            data,
            true,
            true,
            activity.mPageNum,
            activity.mPageSize
        )
    }
}
