/*
 * Shows or hides the header's tvOnlyOwn label from the boolean it receives; headerBinding must be
 * non-null at invoke or this throws.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.view.View

internal class OnlyOwnDialogCallback(private val activity: DynamicDetailActivity) : Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        activity.headerBinding!!.tvOnlyOwn.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
