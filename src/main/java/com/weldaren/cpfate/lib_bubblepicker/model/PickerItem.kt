package com.weldaren.cpfate.lib_bubblepicker.model

import android.graphics.Color

/**
 * One bubble: its label and look, and whether it is selected.
 */
class PickerItem {
    var title: String? = null
    var textColor: Int = Color.BLACK
    /** Pixels; 0 leaves the picker's default size. */
    var textSize: Int = 0
    var gradientNormal: BubbleGradient? = null
    var gradientSelect: BubbleGradient? = null
    /** Opacity (0..1) of the bubble's fill. */
    var overlayAlpha: Float = 1f
    var isSelected: Boolean = false
}
