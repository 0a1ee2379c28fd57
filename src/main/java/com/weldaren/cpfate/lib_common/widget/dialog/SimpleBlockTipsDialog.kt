/*
 * Shows a tip dialog with an optional image and text, and an OK button that dismisses the dialog
 * and then hands it to an optional callback. By default, neither the back key nor a tap outside
 * can cancel it.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogSimpleBlockTipsBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class SimpleBlockTipsDialog(
    context: Context,
    var imgRes: Int? = null,
    var textStr: String? = null,
    private val clickOutSideEnable: Boolean = false,
    var block: ((Dialog) -> Unit)? = null
) : BaseDialog(context) {


    private lateinit var mBinding: DialogSimpleBlockTipsBinding

    override fun getRootViewLayoutId() = R.layout.dialog_simple_block_tips
    /**
     * A 1080 px screen gives (1080 * 0.8F).toInt() = 864 px of dialog width.
     */
    override fun dialogWidth(screenWidth: Int) = (screenWidth * 0.8F).toInt()

    override fun initRootView(rootView: View) {
        // The same flag controls cancelling by back press and by touching outside, so the two
        // always agree.
        setCancelable(clickOutSideEnable)
        setCanceledOnTouchOutside(clickOutSideEnable)
        mBinding = DialogSimpleBlockTipsBinding.bind(rootView)
        // A null image or text leaves whatever the layout itself defines for that view.
        imgRes?.let {
            mBinding.ivImage.setImageResource(it)
        }
        textStr?.let {
            mBinding.tvText.text = it
        }
        mBinding.ivOkBtn.fastClick {
            dismiss()
            block?.invoke(this)
        }
    }

}
