package com.weldaren.cpfate.lib_common.widget

/**
 * Which dividers [DefaultDecoration] draws: HORIZONTAL lines between the rows of a vertical list,
 * VERTICAL lines between the columns of a horizontal list, GRID gaps on both axes of a grid.
 */
enum class DividerOrientation {
    HORIZONTAL,
    VERTICAL,
    GRID
}
