/*
 * Acts as a no-argument callback: invoking it calls the close extension on the stored tips dialog,
 * then finish on the stored activity.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.extend.close
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleBlockTipsDialog

/**
 * 关闭注销弹窗并关闭页面
 */
internal class LogOffDialogCloseAndFinish(
    private val dialog: SimpleBlockTipsDialog,
    private val activity: PersonDetailsActivity
) : () -> Unit {

    override fun invoke() {
        dialog.close()
        activity.finish()
    }
}
