/*
 * Shows a modal dialog made of one clickable picture and a close button, sized to a share of the
 * screen width, with the picture's shape set by a ratio string. initRootView binds the layout,
 * applies the ratio and wires the clicks: tapping the picture runs confirm and then dismisses,
 * while close only dismisses. A membership expiry line is shown only when isVip and expireHint are
 * both true.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogWholePicutreSimpleBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class SimpleWholePictureDialog(context: Context,
                               @DrawableRes private val pictureResId: Int,
                               private val pictureRatio: String,
                               val expireDays:String = "",
                               val expireHint:Boolean = false,
                               val isVip:Boolean = false,
                               private val confirm: () -> Unit)
    : BaseDialog(context) {

    private lateinit var mBinding: DialogWholePicutreSimpleBinding

    override fun initRootView(rootView: View) {
        setCanceledOnTouchOutside(false)
        mBinding = DialogWholePicutreSimpleBinding.bind(rootView)
        // The ratio string goes into ConstraintLayout's dimensionRatio, so it must use that format
        // (for example "3:4"); assigning the params back makes the view lay out again with the new
        // ratio.
        mBinding.ivWholePicture.layoutParams = (mBinding.ivWholePicture.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    dimensionRatio = pictureRatio
                }
        mBinding.ivWholePicture.setImageResource(pictureResId)
        mBinding.ivWholePicture.fastClick {
            confirm()
            dismiss()
        }
        mBinding.ivClose.fastClick {
            dismiss()
        }
        if(isVip){
            mBinding.tvVipDayText.visibility = View.VISIBLE
            if(expireHint) {
                // An expireDays of "0" gets its own today wording; any other string, including the
                // empty default, is inserted as-is before the days suffix.
                if (expireDays == "0") {
                    mBinding.tvVipDayText.text = "会员将于今天后到期"
                } else {
                    mBinding.tvVipDayText.text = "会员将于${expireDays}天后到期"
                }
            }else{
                mBinding.tvVipDayText.visibility = View.GONE
            }
        }else{
            mBinding.tvVipDayText.visibility = View.GONE
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.dialog_whole_picutre_simple
    }

    override fun getDimAmount(): Float = 0.67f

    /**
     * For example, a 1080 px wide screen gives a 772 px dialog (1080 × 0.715 = 772.2, truncated by
     * toInt).
     */
    override fun dialogWidth(screenWidth: Int): Int {
        return (screenWidth * 0.715f).toInt()
    }
}
