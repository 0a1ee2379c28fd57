/*
 * Callback contract for widget refreshes and for index changes or removals.
 */
package com.weldaren.cpfate.module_home.widget.listener

interface WidgetListener {
    fun onRefresh()

    fun onIndexChanged(index: Int)

    fun onIndexRemoved(index: Int)

}
