package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.view.View
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.LayoutDialogBiopsyFailBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

/**
 * Shows a failure dialog whose cancel button only dismisses it, while the re-upload button runs
 * the optional block before dismissing. Tapping outside does not close it, and a null block makes
 * re-upload just dismiss.
 */
class BiopsyFailDialog(context: Context, var block: (() -> Unit)? = null) :
    BaseDialog(context) {
    override fun getRootViewLayoutId(): Int = R.layout.layout_dialog_biopsy_fail

    override fun initRootView(rootView: View) {
        LayoutDialogBiopsyFailBinding.bind(rootView).apply {
            tvCancel.fastClick {
                dismiss()
            }
            tvReUpload.fastClick {
                block?.invoke()
                dismiss()
            }

        }

        setCanceledOnTouchOutside(false)
    }
}
