/*
 * Holds the picture list and selected index for an image preview screen; initData replaces both
 * together.
 */
package com.weldaren.cpfate.lib_common.vm

import com.weldaren.cpfate.lib_core.base.BaseViewModel

/**
 * 图片预览
 */
class MediaGalleryViewModel : BaseViewModel() {

    var mSelectPosition = 0
    var mPictures: List<String> = emptyList()

    //初始化数据
    fun initData(selectPosition: Int, pictures: List<String>) {
        this.mSelectPosition = selectPosition
        this.mPictures = pictures
    }


}
