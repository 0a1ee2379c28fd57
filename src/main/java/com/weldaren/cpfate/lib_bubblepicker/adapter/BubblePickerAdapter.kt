package com.weldaren.cpfate.lib_bubblepicker.adapter

import com.weldaren.cpfate.lib_bubblepicker.model.PickerItem

/**
 * Supplies the bubbles; getItem is read once per position when the adapter is set.
 */
interface BubblePickerAdapter {
    val totalCount: Int
    fun getItem(position: Int): PickerItem
}
