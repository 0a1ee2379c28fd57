package com.weldaren.cpfate.module_personal.ui.page

/**
 * chatDialog 的回调：结束动态详情页。
 */
internal class ChatDialogCloseAction(
    private val fragment: PersonDetailFragment
) : () -> Unit {
    override fun invoke() {
        // The dialog state is ignored; this always finishes the detail page through its host.
        PersonDetailFragment.host(fragment).finishDynamicDetailFragment()
    }
}
