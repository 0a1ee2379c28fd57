/*
 * Modal notice that back and outside touches can't close, so the confirm button is the only way
 * out. Confirm passes the dialog itself to onClick before dismissing it, so the callback can still
 * act on the dialog while it is showing.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogMsgLogoffBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class MsgAccountAbnormalityDialog(
    context: Context,
    tipText: String? = null,
    onClick: (Dialog) -> Unit
) : BaseDialog(context, R.style.CommentDialogNotCloseWindow) {
    private lateinit var mBinding: DialogMsgLogoffBinding
    val onClick: (Dialog) -> Unit
    val tipText: String?

    init {
        this.onClick = onClick
        this.tipText = tipText
    }

    /**
     * For example, on a 1080 px screen at density 3, 96dp is 288 px, which leaves a width of 792
     * px.
     */
    override fun dialogWidth(screenWidth: Int): Int = screenWidth - SizeUtils.dp2px(96f)

    override fun getRootViewLayoutId(): Int = R.layout.dialog_msg_logoff

    override fun initRootView(rootView: View) {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding = DialogMsgLogoffBinding.bind(rootView)
        mBinding.tvConfirm.fastClick {
            onClick(this)
            dismiss()
        }
        // A null or empty tipText keeps the default text that the layout gives tvInfo.
        if (!tipText.isNullOrEmpty()) {

            mBinding.tvInfo.text = tipText
        }
    }

    override fun getDimAmount(): Float = 0.9f
}
