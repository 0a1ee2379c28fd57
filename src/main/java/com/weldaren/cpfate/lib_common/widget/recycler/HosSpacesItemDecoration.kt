/*
 * Gives each item a right offset of spacePx, except the last item counted in the RecyclerView
 * state.
 */
package com.weldaren.cpfate.lib_common.widget.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Horizontal list spacing: [space] dp between neighbouring items, none after the last one.
 */
class HosSpacesItemDecoration(context: Context, space: Int) : RecyclerView.ItemDecoration() {
    /**
     * Converted from dp once, at construction.
     */
    private val spacePx = AutoSizeUtils.dp2px(context, space.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 4 items, positions 0 to 2 get the space and position 3 none; NO_POSITION (-1) falls
        // outside the range and gets 0.
        outRect.set(0, 0, if (position in 0 until state.itemCount - 1) spacePx else 0, 0)
    }
}
