package com.weldaren.cpfate.module_personal.ui.page

/**
 * [PersonDetailFragment.initRecycler] 中启动的协程任务。
 */
internal class InitRecyclerLoadTask(
    private val fragment: PersonDetailFragment
) {
    suspend fun execute() {
        // This is the initial load, a refresh from the first page.
        fragment.getLifePieces(true)
    }
}
