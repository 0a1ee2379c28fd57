/*
 * Callback that switches the list fragment's state layout to its empty view, with the
 * empty-dynamic image and a prompt text.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.extend.showEmptyData

internal class EmptyDataAction(private val fragment: DynamicListFragment) : () -> Unit {
    override fun invoke() {
        fragment.mBinding.stateLayout.showEmptyData(com.weldaren.cpfate.lib_common.R.mipmap.img_empty_dynamic_white, "还没有发布生活碎片哦！")
    }
}
