/*
 * A full-width dialog anchored to the bottom of the screen, with a cancel action and two action
 * buttons; each button runs the block supplied by the caller and then dismisses the dialog. The
 * setters change button text, colour or visibility only after initRootView has bound the layout.
 * If a setter is called before that, it does nothing and throws no error.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogCommonLayoutBinding
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class CommonDialog(
    context: Context,
    private val button1Block: () -> Unit,
    private val button2Block: () -> Unit,
) : BaseDialog(context) {
    override fun getRootViewLayoutId() = R.layout.dialog_common_layout

    /**
     * Assigned only in initRootView; each setter checks isInitialized, so an early call is ignored
     * instead of throwing.
     */
    private lateinit var mBinding: DialogCommonLayoutBinding

    override fun initRootView(rootView: View) {
        window?.setWindowAnimations(R.style.AnimBottom)

        mBinding = DialogCommonLayoutBinding.bind(rootView)

        mBinding.tvCancel.fastClick {
            dismiss()
        }

        mBinding.tvButton1.fastClick {
            // The block runs before dismiss, so the callback fires while the dialog is still
            // showing.
            button1Block.invoke()
            dismiss()
        }

        mBinding.tvButton2.fastClick {
            button2Block.invoke()
            dismiss()
        }
    }

    fun setButton1Text(text: String) {
        if (this::mBinding.isInitialized) {
            mBinding.tvButton1.text = text
        }
    }

    fun setButton2Text(text: String) {
        if (this::mBinding.isInitialized) {
            mBinding.tvButton2.text = text
        }
    }

    fun setHintButton1() {
        if (this::mBinding.isInitialized) {
            // vLine is the one divider shared by both buttons, so hiding either button also hides
            // it.
            mBinding.vLine.visibility = View.GONE
            mBinding.tvButton1.visibility = View.GONE
        }
    }

    fun setHintButton2() {
        if (this::mBinding.isInitialized) {
            mBinding.vLine.visibility = View.GONE
            mBinding.tvButton2.visibility = View.GONE
        }
    }

    fun setButton1TextColor(color: Int) {
        if (this::mBinding.isInitialized) {
            mBinding.tvButton1.color(context, color)
        }
    }

    fun setButton2TextColor(color: Int) {
        if (this::mBinding.isInitialized) {
            mBinding.tvButton2.color(context, color)
        }
    }

    override fun getGravity() = Gravity.BOTTOM

    /**
     * Returns the screen width unchanged, so the dialog spans the full width.
     */
    override fun dialogWidth(screenWidth: Int) = screenWidth
}
