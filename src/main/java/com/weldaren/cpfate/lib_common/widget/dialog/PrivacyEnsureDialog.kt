/*
 * Shows a privacy prompt that cannot be cancelled, displays caller-supplied rich text that may
 * hold tappable links, and reports the user's choice. The positive button reports true and the
 * negative reports false, each before dismissing.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogPrivacyEnsureBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class PrivacyEnsureDialog(
    context: Context,
    var content: SpannableStringBuilder
) : BaseDialog(context) {
    private lateinit var mBinding: DialogPrivacyEnsureBinding

    /**
     * Stays null until setCallbackListener is called; until then a click only dismisses the
     * dialog.
     */
    private var callback: ((isAllow: Boolean) -> Unit?)? = null

    fun setCallbackListener(block: (isAllow: Boolean) -> Unit) {
        callback = block
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.dialog_privacy_ensure
    }

    override fun initRootView(rootView: View) {
        mBinding = DialogPrivacyEnsureBinding.bind(rootView)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The content is copied into the view only here, so assigning the property later does not
        // update what is shown.
        mBinding.contentText.text = content
        // Lets clickable spans in content receive taps, while the transparent highlight hides the
        // tap colour.
        mBinding.contentText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.contentText.highlightColor = Color.TRANSPARENT
        mBinding.positiveText.fastClick {
            callback?.invoke(true)
            dismiss()
        }

        mBinding.negativeText.fastClick {
            callback?.invoke(false)
            dismiss()
        }
    }
}
