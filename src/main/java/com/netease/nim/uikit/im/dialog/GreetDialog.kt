/*
 * Shows a greeting text with refresh, confirm and close actions, each reported through a
 * caller-supplied callback. Refresh leaves the dialog open, so the caller can answer it by passing
 * new text to updateContent.
 */
package com.netease.nim.uikit.im.dialog

import android.content.Context
import android.view.View
import com.netease.nim.uikit.R
import com.netease.nim.uikit.databinding.DialogGreetBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class GreetDialog(
    context: Context,
    private val content: String,
    private val onRefresh: () -> Unit,
    private val onClose: () -> Unit,
    private val onConfirm: (String) -> Unit
) : BaseDialog(context) {

    /**
     * Set in initRootView, so calling updateContent before the view is built throws because the
     * binding is still uninitialized.
     */
    private lateinit var mBinding: DialogGreetBinding

    override fun getRootViewLayoutId(): Int {
        return R.layout.dialog_greet
    }

    override fun initRootView(rootView: View) {
        mBinding = DialogGreetBinding.bind(rootView)
        setCanceledOnTouchOutside(false)

        mBinding.tvContent.text = content

        mBinding.tvRefresh.fastClick { onRefresh() }
        // Dismisses first, then hands over the text currently shown, which may have been replaced
        // through updateContent.
        mBinding.tvConfirm.fastClick { dismiss();onConfirm(mBinding.tvContent.text.toString()) }
        mBinding.ivClose.fastClick { dismiss();onClose() }
    }

    fun updateContent(content: String) {
        mBinding.tvContent.text = content
    }

    override fun dialogWidth(screenWidth: Int): Int {
        return (screenWidth * 0.856f).toInt()
    }

    override fun getDimAmount(): Float {
        return 0.67f
    }

}
