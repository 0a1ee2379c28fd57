package com.weldaren.cpfate.lib_common.widget.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils

/**
 * Spacing for a two-row StaggeredGridLayoutManager that scrolls horizontally: the rows sit 12dp
 * from the outer edges and 8dp apart, and items in a row are 8dp apart. This is
 * [GridStgItemDecoration] turned on its side.
 */
class GridStgHosItemDecoration : RecyclerView.ItemDecoration() {
    private val margin = SizeUtils.dp2px(12f)
    private val margin2 = SizeUtils.dp2px(8f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        if (params.spanIndex % 2 == 0) {
            outRect.set(margin2 / 2, margin, margin2 / 2, margin2 / 2)
        } else {
            outRect.set(margin2 / 2, margin2 / 2, margin2 / 2, margin)
        }
    }
}
