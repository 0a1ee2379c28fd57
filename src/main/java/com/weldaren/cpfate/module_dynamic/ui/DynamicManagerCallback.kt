/*
 * Reacts to DynamicActionHelper results for the row at fragment.childClickPosition, which must
 * point at the acted-on row before the action completes.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.showDynamicEmptyView
import com.weldaren.cpfate.module_dynamic.helper.DynamicActionHelper

class DynamicManagerCallback(private val fragment: DynamicListFragment) : DynamicActionHelper.DynamicActionListener {
    override fun onVisibilityChanged(dynamic: DynamicBean) {
        fragment.adapter.notifyItemChanged(fragment.childClickPosition)
    }
    /**
     * Marking an item not interested and deleting it both remove the row, and if that empties the
     * adapter the state layout shows the dynamic empty view.
     */
    override fun onNotInterested(dynamic: DynamicBean) {
        fragment.adapter.removeAt(fragment.childClickPosition)
        if (fragment.adapter.data.isEmpty()) {
            fragment.mBinding.stateLayout.showDynamicEmptyView()
        }
    }
    override fun onDeleted(dynamic: DynamicBean) {
        fragment.adapter.removeAt(fragment.childClickPosition)
        if (fragment.adapter.data.isEmpty()) {
            fragment.mBinding.stateLayout.showDynamicEmptyView()
        }
    }
}
