/*
 * Opens the picture gallery at the clicked position, with the clicked item, the whole list and the
 * fragment's paging values.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.page.PictureGalleryActivity
import java.util.ArrayList

class PersonDetailMarkClickAction(private val fragment: PersonDetailFragment) :
    (Int, DynamicBean, ArrayList<DynamicBean>) -> Unit {
    override fun invoke(position: Int, item: DynamicBean, data: ArrayList<DynamicBean>) {
        // Page number and size are read from the fragment when the click happens, so they match
        // its latest loaded page.
        PictureGalleryActivity.create(
            position,
            item,
            data,
            true,
            true,
            fragment.mPageNum,
            fragment.mPageSize
        )
    }
}
