package com.weldaren.cpfate.lib_bubblepicker

import com.weldaren.cpfate.lib_bubblepicker.model.PickerItem

/**
 * Told when the user taps a bubble on or off, or taps one more while the picker's maximum is
 * already selected.
 */
interface BubblePickerListener {
    fun onBubbleSelected(item: PickerItem)
    fun onBubbleDeselected(item: PickerItem)
    fun onMaxCountSelected()
}
