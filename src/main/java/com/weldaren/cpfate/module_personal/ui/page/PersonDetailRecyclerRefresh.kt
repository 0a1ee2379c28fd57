package com.weldaren.cpfate.module_personal.ui.page

import kotlinx.coroutines.CoroutineScope

/**
 * The loading indicator is shown before the refresh starts, so it covers the whole reload.
 */
suspend inline fun CoroutineScope.refreshPersonDetailRecycler(fragment: PersonDetailFragment) {
    fragment.setLoadingVisible(true)
    fragment.refreshPage()
}
