/*
 * Runs coroutine work behind a loading dialog. It extends NetScope, which cancels on the
 * activity's ON_DESTROY, and also observes that activity itself so the dialog is closed there too.
 * onStart shows the dialog, while finallyWork and ON_DESTROY close it; closing the dialog in any
 * way cancels the scope.
 */
package com.weldaren.cpfate.lib_core.http.scope

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.weldaren.cpfate.lib_core.http.dialog.DialogFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * 带有dialog的协程作用域
 */
class DialogScope internal constructor(
    val activity: FragmentActivity,
    var msg: String? = "",
    var dialog: Dialog? = null,
    private var showDialog: Boolean = true,
    private val cancelable: Boolean = false,
    dispatcher: CoroutineDispatcher = Dispatchers.Main

) : NetScope(activity, Lifecycle.Event.ON_DESTROY, dispatcher), LifecycleEventObserver {

    init {
        activity.lifecycle.addObserver(this)
    }

    override suspend fun onStart() {
        super.onStart()
        if (!showDialog) return
        activity.runOnUiThread { showDialogUi() }
        // Waits 650 ms only when a dialog was requested; with showDialog false, onStart returns at
        // once.
        delay(650)
    }

    private fun showDialogUi() {
        // Keeps the created dialog in the field so that dismiss() later closes this same instance.
        val tDialog = dialog ?: defaultDialogCreate(activity)
        dialog = tDialog
        // Every dismissal, including the one made by dismiss(), cancels this scope.
        tDialog?.setOnDismissListener { this@DialogScope.cancel() }
        tDialog?.setCancelable(cancelable)
        tDialog?.setCanceledOnTouchOutside(cancelable)
        tDialog?.show()
    }

    private fun defaultDialogCreate(act: Activity): Dialog? {
        return DialogFactory.getLoadingDialog(act, msg)
    }

    override fun finallyWork(e: Throwable?) {
        super.finallyWork(e)
        dismiss()
    }

    fun dismiss() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }
}
