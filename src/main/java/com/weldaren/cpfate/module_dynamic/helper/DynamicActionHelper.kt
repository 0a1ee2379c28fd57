/*
 * Shows an action menu for a dynamic post and runs the chosen request. onItemAction picks the
 * owner menu (toggle visibility, or delete after a confirmation dialog) or the other-user menu
 * (not interested, or open the report screen) from isMyself. Each request goes through the
 * activity-scoped DynamicViewModel inside activity.scopeWithDialog. Only its onSuccess branch
 * shows the returned message and notifies the listener. With no listener set, the request still
 * runs but no callback fires.
 */
package com.weldaren.cpfate.module_dynamic.helper

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel

class DynamicActionHelper(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager?,
    private val lifecycleOwner: LifecycleOwner
) {
    companion object

    /**
     * onDeleted has no default body, so every implementer must handle deletion, while the other
     * two callbacks are optional.
     */
    interface DynamicActionListener {
        fun onVisibilityChanged(bean: DynamicBean) {}
        fun onNotInterested(bean: DynamicBean) {}
        fun onDeleted(bean: DynamicBean)
    }

    private var listener: DynamicActionListener? = null

    /**
     * Resolved lazily from the activity's ViewModelStore, so helpers created on the same activity
     * share one DynamicViewModel.
     */
    private val viewModel: DynamicViewModel by activity.viewModels()

    fun onItemAction(dynamicBean: DynamicBean) {
        if (dynamicBean.isMyself) {
            showOwnerMenu(dynamicBean)
        } else {
            showOtherMenu(dynamicBean)
        }
    }

    fun setListener(listener: DynamicActionListener?) {
        this.listener = listener
    }

    private fun showOwnerMenu(bean: DynamicBean) {
        val dialog = CommonDialog(
            activity,
            { onVisibilityClicked(bean) },
            { showDeleteConfirm(bean) }
        )
        dialog.show()
        // The label follows the current state: when isOnlyOwn is true the button offers to make
        // the post public, otherwise to make it private.
        dialog.setButton1Text(if (bean.isOnlyOwn) "设为公开" else "设为私密")
        dialog.setButton2Text("删除")
    }

    private fun onVisibilityClicked(bean: DynamicBean) {
        toggleVisibility(bean)
    }

    private fun showDeleteConfirm(bean: DynamicBean) {
        val dialog = SimpleDialog(
            activity,
            viewModel.createDeleteDynamicDialog()
        ) { deleteDynamic(bean) }
        dialog.show()
    }

    private fun showOtherMenu(bean: DynamicBean) {
        val dialog = CommonDialog(
            activity,
            { notInterested(bean) },
            {
                // Only navigates to the report screen with this author and post; no request is
                // sent and the listener is not called.
                ARouter.getInstance().build("/personal/report/act")
                    .withString("key_user_identification", bean.userIdentification)
                    .withString("piecesId", bean.piecesId)
                    .withInt("reportContentType", 2)
                    .withBoolean("reportHasNextLevel", true)
                    .navigation()
            }
        )

        dialog.show()
        dialog.setButton1Text("不感兴趣")
        dialog.setButton2Text("举报")
    }

    private fun toggleVisibility(bean: DynamicBean) {
        activity.scopeWithDialog {
            viewModel.setOnlyOwn(bean.piecesId)
                .asChain()
                .onSuccess { bResult ->
                    showToast(bResult.msg)
                    // The local flag flips only after the server succeeds, so the listener and the
                    // next menu label see the new visibility.
                    bean.isOnlyOwn = !bean.isOnlyOwn
                    listener?.onVisibilityChanged(bean)
                }
                .action()
        }
    }

    private fun notInterested(bean: DynamicBean) {
        activity.scopeWithDialog {
            viewModel.addPiecesNotInterest(bean.piecesId)
                .asChain()
                .onSuccess {
                    showToast(it.msg)
                    listener?.onNotInterested(bean)
                }
                .action()
        }
    }

    private fun deleteDynamic(bean: DynamicBean) {
        activity.scopeWithDialog {
            viewModel.deletePieces(bean.piecesId)
                .asChain()
                .onSuccess {
                    showToast(it.msg)
                    // The listener gets the same bean instance that was passed to onItemAction, so
                    // the caller can find and remove it.
                    listener?.onDeleted(bean)
                }
                .action()
        }
    }


}
