/*
 * Passes each bitmap it receives to the person details activity's blur view through the
 * loadBlurImage extension, with a fixed second argument of 1.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.graphics.Bitmap
import com.weldaren.cpfate.lib_common.extend.loadBlurImage

/**
 * 加载模糊图
 */
internal class BlurBitmapLoader(
    private val activity: PersonDetailsActivity
) : Function1<Bitmap, Unit> {

    override fun invoke(bitmap: Bitmap) {
        activity.mBinding.viewBlur.loadBlurImage(bitmap, 1)
    }
}
