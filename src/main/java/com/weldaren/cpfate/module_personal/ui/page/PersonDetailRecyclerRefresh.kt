/*
 * Switches the common view model's loading views on first, then refetches the user's detail info.
 */
package com.weldaren.cpfate.module_personal.ui.page

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.refreshPersonDetailRecycler(fragment: PersonDetailFragment) {
    fragment.commonViewModel.setLoadingViews(true)
    fragment.getUserDetailInfo()
}
