/*
 * Takes a dialog as its argument but acts only on the stored activity, which it finishes.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.app.Dialog

/**
 * 注销弹窗回调，关闭页面
 */
internal class LogOffDialogFinish(
    private val activity: PersonDetailsActivity
) : Function1<Dialog, Unit> {

    override fun invoke(dialog: Dialog) {
        activity.finish()
    }
}
