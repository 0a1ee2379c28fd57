package com.weldaren.cpfate.lib_common.widget.recycler

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Base StaggeredGridLayoutManager for the app's lists; callers set it up in apply { }.
 */
open class BaseStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation)
