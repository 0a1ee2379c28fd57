/*
 * A dialog with a message, a title that falls back to the dialog_perm_fail string, and two
 * buttons. The cancel button runs leftClick if it is given. The confirm button runs rightClick, or
 * opens this app's system details settings page when rightClick is null. Both buttons dismiss the
 * dialog afterwards, and touching outside does not close it.
 */
package com.weldaren.cpfate.lib_common.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import com.blankj.utilcode.util.StringUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogPermissionAskFailBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

open class PermAskFailDialog(
    context: Context,
    val msg: CharSequence,
    private val title: String = "",
    private val leftClick: (() -> Unit)? = null,
    private val rightClick: (() -> Unit)? = null) : BaseDialog(context) {

    override fun getRootViewLayoutId(): Int {
        return R.layout.dialog_permission_ask_fail
    }

    override fun initRootView(rootView: View) {
        setCanceledOnTouchOutside(false)
        DialogPermissionAskFailBinding.bind(rootView).apply {
                // A blank title, including the empty default, uses the string resource instead.
                if (title.isNotBlank())
                    tvTitleText.text = title
                else
                    tvTitleText.text = StringUtils.getString(R.string.dialog_perm_fail)

                tvHint.text = msg

                tvCancel.fastClick {
                    leftClick?.invoke()
                    dismiss()
                }
                tvConfirm.fastClick {
                    if (rightClick == null) {
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // The package URI points the settings screen at this app's own details
                            // page.
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                        // NEW_TASK lets startActivity work even when context is not an Activity,
                        // such as an application context.
                        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } else {
                        rightClick()
                    }
                    dismiss()
                }
        }
    }
}
