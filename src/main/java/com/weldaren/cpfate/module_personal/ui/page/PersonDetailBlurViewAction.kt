/*
 * Takes a bitmap and loads a blurred rendering of it into the fragment's viewBlur view through
 * loadBlurImage.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.graphics.Bitmap
import com.weldaren.cpfate.lib_common.extend.loadBlurImage

class PersonDetailBlurViewAction(private val fragment: PersonDetailFragment) :
    (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        fragment.mBinding.viewBlur.loadBlurImage(bitmap, 1)
    }
}
