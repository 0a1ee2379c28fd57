/*
 * Shows an update prompt with the remote version and info text, and its update button runs the
 * given action; in forced mode the close icon is hidden and the dialog can't be cancelled.
 * setUpdateBtn needs initRootView to have run first, because mBinding is lateinit.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.view.View
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogUpdateBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class UpdateDialog(context: Context,
    private val isForceUpdate: Boolean,
    private val remoteVersion: String,
    private val info: String,
    val action: () -> Unit
) : BaseDialog(context) {


    private lateinit var mBinding: DialogUpdateBinding

    override fun getRootViewLayoutId() = R.layout.dialog_update

    override fun initRootView(rootView: View) {
        mBinding = DialogUpdateBinding.bind(rootView)
        // Outside touches never dismiss, even when the update is optional.
        setCanceledOnTouchOutside(false)

        if (isForceUpdate) {
            mBinding.ivClose.visibility = View.GONE
            //按返回键无法关闭强制更新弹窗
            setCancelable(false)
        }


        mBinding.ivClose.fastClick {
            dismiss()
        }

        mBinding.tvUpdate.fastClick {
            // The dialog stays open here; closing it is left to action.
            action()
        }

        mBinding.tvContent.text = info
        mBinding.tvNewVersion.text = remoteVersion

    }

    override fun dialogWidth(screenWidth: Int): Int {
        return screenWidth
    }

    fun setUpdateBtn(str: String? = null, isEnable: Boolean) {
        // The default null leaves the button with empty text.
        mBinding.tvUpdate.text = str
        mBinding.tvUpdate.isEnabled = isEnable
    }
}
