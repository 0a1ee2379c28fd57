/*
 * Wraps an ExpandableTextView as a no-argument function that toggles it on each call.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView

internal class ExpandToggleAction(private val view: ExpandableTextView) : () -> Unit {
    override fun invoke() {
        view.toggle()
    }
}
