/*
 * Function object that calls toggle on the given expandable text view each time it is invoked.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView

class ExpandToggleCallback(
        private val view: ExpandableTextView
) : () -> Unit {

    override fun invoke() {
        view.toggle()
    }
}
