/*
 * Gives items in a StaggeredGridLayoutManager offsets chosen by whether their span index is even
 * or odd: the outer side gets margin and the inner side gets margin2 / 2, so two neighbours
 * together leave margin2 between them. In head mode position 0 keeps a zero offset, and the other
 * items get a top of 0 and a bottom of margin.
 */
package com.weldaren.cpfate.lib_common.widget.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils

/**
 * StaggeredGridLayoutManager按照奇偶列设置不同边距
 */
class GridStgItemDecoration : RecyclerView.ItemDecoration {
    /**
     * With 12dp and 8dp, the two columns get 12 | 4 + 4 | 12.
     */
    private val margin: Int
    private val margin2: Int
    private var isHead = false
    private var includeEdge = false

    constructor(context: Context) {
        margin = SizeUtils.dp2px(12f)
        margin2 = SizeUtils.dp2px(8f)
    }

    constructor(context: Context, isHead: Boolean) {
        this.isHead = isHead
        margin = SizeUtils.dp2px(12f)
        margin2 = SizeUtils.dp2px(8f)
    }

    constructor(context: Context, isHead: Boolean, includeEdge: Boolean) {
        this.isHead = isHead
        margin = SizeUtils.dp2px(13f)
        margin2 = SizeUtils.dp2px(13f)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Throws ClassCastException if the items are not laid out by a StaggeredGridLayoutManager.
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val pos = parent.getChildAdapterPosition(view)
        if (isHead) {
            if (pos > 0) {
                if (params.spanIndex % 2 == 0) {
                    // outRect[l, t, r] = b calls Rect.set(left, top, right, bottom).
                    outRect[margin, 0, margin2 / 2] = margin
                } else {
                    outRect[margin2 / 2, 0, margin] = margin
                }
            }
        } else  //内容
        {
            if (params.spanIndex % 2 == 0) {
                outRect[margin, margin2 / 2, margin2 / 2] = margin2 / 2
            } else {
                outRect[margin2 / 2, margin2 / 2, margin] = margin2 / 2
            }
        }
    }
}
