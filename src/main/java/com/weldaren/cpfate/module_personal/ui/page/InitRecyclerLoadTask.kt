package com.weldaren.cpfate.module_personal.ui.page

/**
 * [PersonDetailFragment.initRecycler] 中启动的协程任务。
 */
internal class InitRecyclerLoadTask(
    private val fragment: PersonDetailFragment
) {
    suspend fun execute() {
        // This is the initial load, called with false as loadPage's argument.
        fragment.loadPage(false)
    }
}
