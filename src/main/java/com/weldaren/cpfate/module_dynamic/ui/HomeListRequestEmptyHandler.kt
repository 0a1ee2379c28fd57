/*
 * Runs when a home-list page is empty. It clears the adapter, shows content, and lets the header
 * stay visible above the empty view from ensureInitialLoad.
 */
package com.weldaren.cpfate.module_dynamic.ui

internal class HomeListRequestEmptyHandler(
    private val fragment: StandardDynamicListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.adapter.data.clear()
        fragment.adapter.notifyDataSetChanged()
        fragment.getStateLayout()?.showContent()
        fragment.adapter.headerWithEmptyEnable = true
        fragment.adapter.setEmptyView(fragment.ensureInitialLoad())
    }
}
