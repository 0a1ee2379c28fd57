/*
 * Reacts to visibility, not-interested and delete actions on a feed item by updating the
 * fragment's adapter at currentChildClickPosition, the item the user last clicked.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.showDynamicEmptyView
import com.weldaren.cpfate.module_dynamic.helper.DynamicActionHelper

class DynamicActionListenerImpl(private val fragment: StandardDynamicListFragment) :
    DynamicActionHelper.DynamicActionListener {

    override fun onVisibilityChanged(dynamic: DynamicBean) {
        // Adapter positions count the header row, so the data index is shifted by one when a
        // header exists; for example, data index 3 becomes position 4.
        if (fragment.adapter.hasHeaderLayout()) {
            fragment.adapter.notifyItemChanged(fragment.currentChildClickPosition + 1)
        } else {
            fragment.adapter.notifyItemChanged(fragment.currentChildClickPosition)
        }
    }

    override fun onNotInterested(dynamic: DynamicBean) {
        fragment.run {
            adapter.removeAt(currentChildClickPosition)
            // Once the last entry is removed, the empty-state view replaces the blank list.
            if (adapter.data.isEmpty()) {
                getStateLayout()?.showDynamicEmptyView()
            }
        }
    }

    override fun onDeleted(dynamic: DynamicBean) {
        fragment.run {
            adapter.removeAt(currentChildClickPosition)
            if (adapter.data.isEmpty()) {
                getStateLayout()?.showDynamicEmptyView()
            }
        }
    }
}
