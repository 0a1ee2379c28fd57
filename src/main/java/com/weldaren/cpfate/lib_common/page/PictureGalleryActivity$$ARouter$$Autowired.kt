package com.weldaren.cpfate.lib_common.page

import com.alibaba.android.arouter.facade.template.ISyringe
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean

/**
 * Fills PictureGalleryActivity's @Autowired fields from its intent extras; a missing extra keeps
 * the field's default.
 */
class `PictureGalleryActivity$$ARouter$$Autowired` : ISyringe {
    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any?) {
        val substitute = target as PictureGalleryActivity
        val intent = substitute.intent
        substitute.currentIndex = intent.getIntExtra(PictureGalleryActivity.CURRENT_INDEX, substitute.currentIndex)
        (intent.getSerializableExtra(PictureGalleryActivity.CURRENT_DYNAMIC) as? DynamicBean)?.let {
            substitute.currentDynamicBean = it
        }
        (intent.getSerializableExtra(PictureGalleryActivity.ALBUM_DATA) as? ArrayList<DynamicBean>)?.let {
            substitute.mData = it
        }
        substitute.mShowBottom = intent.getBooleanExtra(PictureGalleryActivity.IS_SHOW_BOTTOM, substitute.mShowBottom)
        substitute.mNeedLoadMore = intent.getBooleanExtra(PictureGalleryActivity.IS_NEED_LOAD_MORE, substitute.mNeedLoadMore)
        substitute.mPageNum = intent.getIntExtra(PictureGalleryActivity.PAGE_NUM, substitute.mPageNum)
        substitute.mPageSize = intent.getIntExtra(PictureGalleryActivity.PAGE_SIZE, substitute.mPageSize)
    }
}
