/*
 * Overlay drawn over an album photo: a badge that marks a real photo, and a label for flash or
 * red-packet photos. setPhotoType first sets the badge from photoSource and isMale, then uses the
 * type code to pick which overlay parts show.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.ModulePersonalAlbumMaskBinding
import com.weldaren.cpfate.lib_common.extend.setRoundedCornerSizes

class AlbumMaskView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    /**
     * Type codes for setPhotoType; any other value matches no branch and leaves both overlay parts
     * as the last call set them.
     */
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_FLASH = 1//闪照
        const val TYPE_RED = 2//闪照_红包
        const val TYPE_FLASH_DESTROY = 3//闪照销毁
    }

    /**
     * inflate with attachToRoot true adds the layout into this view and returns it, so bind finds
     * the child views inside this view.
     */
    private val mBinding: ModulePersonalAlbumMaskBinding = ModulePersonalAlbumMaskBinding.bind(LayoutInflater.from(context).inflate(R.layout.module_personal_album_mask, this, true))

    fun setPhotoType(photoType: Int, photoSource: Int, isMale: Boolean, realIconCornerRadius: Float) {
        mBinding.ivRealFlag.apply {
            // Any positive source shows the badge; zero or a negative value hides it.
            visibility = if (photoSource > 0) View.VISIBLE else View.GONE
            setImageResource(if (isMale) R.mipmap.img_album_real_icon_male else R.mipmap.img_album_real_icon_female)
            setRoundedCornerSizes(realIconCornerRadius)
        }
        // Each branch sets both clPhotoType, the icon-and-name label, and llFlashPhoto, which
        // shows only for a destroyed flash photo, so no earlier state remains.
        when (photoType) {
            TYPE_NORMAL -> {//普通照片
                mBinding.clPhotoType.visibility = GONE
                mBinding.llFlashPhoto.visibility = GONE
            }
            TYPE_FLASH -> {//闪照
                mBinding.clPhotoType.visibility = VISIBLE
                mBinding.llFlashPhoto.visibility = GONE
                mBinding.ivPhotoType.setImageResource(R.mipmap.module_personal_img_flash_photo_gold)
                mBinding.tvPhotoTypeName.text = "闪照照片"
            }
            TYPE_FLASH_DESTROY -> {//已销毁的闪照
                mBinding.clPhotoType.visibility = GONE
                mBinding.llFlashPhoto.visibility = VISIBLE
            }
            TYPE_RED -> {//红包照片
                mBinding.clPhotoType.visibility = VISIBLE
                mBinding.llFlashPhoto.visibility = GONE
                mBinding.ivPhotoType.setImageResource(R.mipmap.module_personal_img_red_wallet)
                mBinding.tvPhotoTypeName.text = "红包照片"
            }
        }
    }

}
