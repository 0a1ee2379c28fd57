/*
 * Sets item offsets for a GridLayoutManager backed by a BaseSectionQuickAdapter: headers get no
 * spacing, and each section's items get even column gaps plus edge padding at the section's sides,
 * first row and last row. On first use, or when the adapter changes, getItemOffsets binds to the
 * adapter. Binding registers a data observer and builds mSectionList, the first and last data
 * index of the items after each header, and every later adapter change rebuilds that list. The dp
 * sizes are converted to pixels once, on the first non-header item measured, and the px fields are
 * reused on every later call.
 */
package com.weldaren.cpfate.lib_common.widget.recycler

import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * 本类作用于GridLayoutManager的item分割，按section计算各item的边距
 */
class GridSectionAverageGapItemDecoration(
    private val gapHorizontalDp: Float,
    private val gapVerticalDp: Float,
    private val sectionEdgeHPaddingDp: Float,
    private val sectionEdgeVPaddingDp: Float
) : RecyclerView.ItemDecoration() {
    /**
     * Compared by identity in getItemOffsets to notice that the RecyclerView now holds a different
     * adapter.
     */
    private var mAdapter: BaseSectionQuickAdapter<*, *>? = null
    private val mSectionList: MutableList<Section> = ArrayList()
    /**
     * -1 means not yet converted; transformGapDefinition replaces it on the first non-header item.
     */
    private var gapHSizePx = -1
    private var gapVSizePx = -1
    private var sectionEdgeHPaddingPx = 0
    private var sectionEdgeVPaddingPx = 0
    /**
     * Combined left plus right offset given to every column, so all columns end up with the same
     * content width.
     */
    private var eachItemHPaddingPx = 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any other layout manager or adapter gets the default offsets.
        if (parent.layoutManager !is GridLayoutManager ||
            parent.adapter !is BaseSectionQuickAdapter<*, *>
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val gridManager = parent.layoutManager as GridLayoutManager?
        val adapter = parent.adapter as BaseSectionQuickAdapter<*, *>?
        val spanCount = gridManager!!.spanCount

        // 得到 sectionList
        if (mAdapter !== adapter) {
            setUpWithAdapter(adapter)
        }
        // NO_POSITION (-1) or an index past the data returns early and leaves outRect as it is.
        val curPos = parent.getChildAdapterPosition(view)
        if (curPos < 0 || curPos >= adapter!!.data.size) {
            return
        }
        val curItem = adapter.getItem(curPos) as SectionEntity
        if (curItem.isHeader) {
            // header不需要边距
            outRect.set(0, 0, 0, 0)
            return
        }
        // An item outside every marked section gets no section-based offsets.
        val section = findSectionLastItemPos(curPos) ?: return
        if (gapHSizePx < 0 || gapVSizePx < 0) {
            transformGapDefinition(parent, spanCount)
        }
        outRect.top = gapVSizePx
        outRect.bottom = 0
        val visualPos = curPos + 1 - section.startPos // 此section中的视图位置（从1开始）
        // With 3 columns, visual positions 1, 4, 7 give 1 (leftmost) and 3, 6 give 0 (rightmost).
        // With a single column every item takes the 0 branch, which gives left and right both
        // equal to the edge padding.
        val colOfPos = visualPos % spanCount // 此section中的视图位置对应于行中的列位置
        if (colOfPos == 1) {
            // 最左列位置的left边距为sectionEdgeHPadding
            outRect.left = sectionEdgeHPaddingPx
            outRect.right = eachItemHPaddingPx - sectionEdgeHPaddingPx
        } else if (colOfPos == 0) {
            // 最右列位置的left边距为（eachItemHPadding - sectionEdgeHPadding）
            outRect.left = eachItemHPaddingPx - sectionEdgeHPaddingPx
            outRect.right = sectionEdgeHPaddingPx
        } else {
            // 中间列的left边距为 gapHSize - 左侧item的右边距
            outRect.left = sectionEdgeHPaddingPx + (colOfPos - 1) * (gapHSizePx - eachItemHPaddingPx)
            outRect.right = eachItemHPaddingPx - outRect.left
        }
        // Only the section's first row replaces the top with the edge padding. Later rows keep
        // gapVSizePx as their top, which makes the space between rows.
        if (visualPos - spanCount <= 0) {
            // 只在首行设置上边距
            outRect.top = sectionEdgeVPaddingPx
        }
        if (isLastRow(visualPos, spanCount, section.count)) {
            // 只在最后一排设置下边距
            outRect.bottom = sectionEdgeVPaddingPx
        }
    }

    /**
     * Moves the observer from the old adapter to the new one, so only the current adapter's
     * changes trigger re-marking.
     */
    private fun setUpWithAdapter(adapter: BaseSectionQuickAdapter<*, *>?) {
        if (mAdapter != null) {
            mAdapter!!.unregisterAdapterDataObserver(mDataObserver)
        }
        mAdapter = adapter
        mAdapter!!.registerAdapterDataObserver(mDataObserver)
        markSections()
    }

    /**
     * Example: data [H, a, b, H, c] gives sections 1..2 and 4..4. If the data does not start with
     * a header, the first section starts at 0.
     */
    private fun markSections() {
        val adapter = mAdapter ?: return
        mSectionList.clear()
        var section = Section()
        val dataSize = adapter.data.size
        for (i in 0 until dataSize) {
            val sectionEntity = adapter.getItem(i) as SectionEntity
            if (sectionEntity.isHeader) {
                if (i != 0) {
                    section.endPos = i - 1
                    mSectionList.add(section)
                }
                section = Section()
                section.startPos = i + 1
            } else {
                section.endPos = i
            }
        }
        // Appends the section that is still open when the loop ends.
        if (!mSectionList.contains(section)) {
            mSectionList.add(section)
        }
    }

    /**
     * Values are truncated to whole pixels, and spanCount is taken as it is at this first call.
     */
    private fun transformGapDefinition(parent: RecyclerView, spanCount: Int) {
        val dm = DisplayMetrics()
        parent.display.getMetrics(dm)
        gapHSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapHorizontalDp, dm).toInt()
        gapVSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapVerticalDp, dm).toInt()
        sectionEdgeHPaddingPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionEdgeHPaddingDp, dm).toInt()
        sectionEdgeVPaddingPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionEdgeVPaddingDp, dm).toInt()
        // Example: with 3 columns, a 16px edge and an 8px gap this is 16. The columns get
        // left/right 16/0, 8/8 and 0/16, so neighbouring offsets add up to the 8px gap.
        eachItemHPaddingPx = (sectionEdgeHPaddingPx * 2 + gapHSizePx * (spanCount - 1)) / spanCount
    }

    /**
     * 查找当前item所处的section
     * @param curPos 当前item的位置
     * @return 当前item所处的section，找不到时为null
     */
    private fun findSectionLastItemPos(curPos: Int): Section? {
        // The first section whose inclusive range holds curPos is returned.
        for (section in mSectionList) {
            if (section.contains(curPos)) {
                return section
            }
        }
        return null
    }

    /**
     * 判定位于section内视图位置[visualPos]（从1开始）的item是否处在最后一排
     *
     * @param visualPos 当前item在section中的视图位置
     * @param spanCount 列数
     * @param sectionItemCount 当前section的item的数量
     * @return 是否为最后一排视图
     */
    private fun isLastRow(visualPos: Int, spanCount: Int, sectionItemCount: Int): Boolean {
        // Example: 7 items in 3 columns give remainder 1 and lstVisualPos 6, so only position 7 is
        // in the last row. With 6 items, lstVisualPos is 3 and positions 4 to 6 are.
        val remainder = sectionItemCount % spanCount
        val lstVisualPos = sectionItemCount - if (remainder != 0) remainder else spanCount
        return visualPos > lstVisualPos
    }

    /**
     * Every kind of change rebuilds the whole list, because an insert or removal shifts the
     * positions of all later sections.
     */
    private val mDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            markSections()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            markSections()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            markSections()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            markSections()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            markSections()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            markSections()
        }
    }

    /**
     * Inclusive range of data indices for one section's items, with the header excluded.
     */
    private class Section {
        /** Section的起点位置  */
        var startPos = 0

        /** Section的终点位置  */
        var endPos = 0

        // 包含区间两端
        fun contains(pos: Int): Boolean {
            return pos <= endPos && startPos <= pos
        }

        /** @return section内部item的数量
         */
        val count: Int
            get() = endPos - startPos + 1

        override fun toString(): String {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}'
        }
    }
}
