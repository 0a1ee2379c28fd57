/*
 * Confirm callback that closes the given SimpleBlockTipsDialog first and then asks the fragment's
 * host to finish the dynamic detail fragment.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.extend.close
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleBlockTipsDialog

/**
 * checkInfoDialog 中 [SimpleBlockTipsDialog] 的回调。
 * 关闭弹框后结束动态详情页。
 */
internal class CheckInfoDialogConfirmAction(
    private val dialog: SimpleBlockTipsDialog,
    private val fragment: PersonDetailFragment
) : () -> Unit {
    override fun invoke() {
        dialog.close()
        PersonDetailFragment.host(fragment).finishDynamicDetailFragment()
    }
}
