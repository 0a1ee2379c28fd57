/*
 * A dialog that lists permissions and reports the user's choice. initRootView binds the layout and
 * wires both buttons to call onGetResult, false for cancel and true for confirm, before
 * dismissing. It also fills the list from PermHelper's conversion of permissionList. Touching
 * outside does not cancel it.
 */
package com.weldaren.cpfate.lib_common.permission

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogPermAskBinding
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.base.BaseDialog

open class PermAskDialog(
    context: Context,
    val permissionList: List<String>,
    var onGetResult: (Boolean) -> Unit
) : BaseDialog(context) {

    /**
     * Assigned in initRootView; reading it before that throws.
     */
    private lateinit var mBinding: DialogPermAskBinding

    data class PermissionDesc(
        val permission: String,
        val title: String,
        val desc: String,
    )

    override fun getRootViewLayoutId(): Int {
        return R.layout.dialog_perm_ask
    }

    override fun initRootView(rootView: View) {
        setCanceledOnTouchOutside(false)
        mBinding = DialogPermAskBinding.bind(rootView).also {
            it.tvCancel.fastClick {
                // The result is delivered before dismiss, so the callback runs while the dialog is
                // still showing.
                onGetResult(false)
                dismiss()
            }
            it.tvConfirm.fastClick {
                onGetResult(true)
                dismiss()
            }
            
            it.listPermission.layoutManager = LinearLayoutManager(context)
            it.listPermission.divider {
                setOrientation(DividerOrientation.HORIZONTAL)
                setDivider(8, true)
            }

            val list = PermHelper.convertPermissionListToDescWithUnique(context, permissionList)
            it.listPermission.adapter = PermAskAdapter(list)
        }
    }
}
