package com.weldaren.cpfate.lib_bubblepicker.model

/**
 * A two-color fill for a bubble, running left to right (HORIZONTAL) or top to bottom (VERTICAL).
 */
class BubbleGradient(val startColor: Int, val endColor: Int, val direction: Int = HORIZONTAL) {
    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
