package com.weldaren.cpfate.module_personal.ui.page

/**
 * chatDialog 的回调：结束动态详情页。
 * Built with the fragment it closes the detail page through its host; built with the person
 * details activity it finishes the whole screen.
 */
internal class ChatDialogCloseAction(
    private val fragment: PersonDetailFragment?
) : () -> Unit {
    private var activity: PersonDetailsActivity? = null

    constructor(activity: PersonDetailsActivity) : this(null) {
        this.activity = activity
    }

    override fun invoke() {
        activity?.let {
            it.finish()
            return
        }
        // The dialog state is ignored; this always finishes the detail page through its host.
        PersonDetailFragment.host(fragment!!).finishDynamicDetailFragment()
    }
}
