package com.weldaren.cpfate.lib_common.widget.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import com.weldaren.cpfate.lib_common.R
import kotlin.math.abs

/**
 * Row whose last child (the surface) can be dragged sideways to reveal the other children (the
 * bottom views, e.g. "stick" and "delete" buttons) at [dragEdge]. In [SHOW_MODE_LAY_DOWN] the
 * bottom views stay in place under the surface; in [SHOW_MODE_PULL_OUT] they are pulled in beside
 * it. Released half open or flung, the surface settles open, otherwise closed.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var dragEdge = EDGE_RIGHT
    var showMode = SHOW_MODE_LAY_DOWN
    /** Tapping the surface of an open row closes it. */
    var clickToClose = false
    var isSwipeEnabled = true

    /** Current horizontal offset of the surface from its closed position. */
    private var surfaceOffset = 0

    /** The current gesture closed the row through clickToClose and is not a drag. */
    private var closingByClick = false

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            isSwipeEnabled && child == surfaceView()

        override fun getViewHorizontalDragRange(child: View): Int = dragRange()

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val offset = left - paddingLeft
            val clamped = if (dragEdge == EDGE_LEFT) offset.coerceIn(0, dragRange())
            else offset.coerceIn(-dragRange(), 0)
            return paddingLeft + clamped
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            surfaceOffset = left - paddingLeft
            layoutBottomViews()
            invalidate()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val range = dragRange()
            val towardsOpen = if (dragEdge == EDGE_LEFT) xvel else -xvel
            val open = when {
                towardsOpen > dragHelper.minVelocity -> true
                -towardsOpen > dragHelper.minVelocity -> false
                else -> abs(surfaceOffset) > range / 2
            }
            dragHelper.settleCapturedViewAt(paddingLeft + openOffset(open), releasedChild.top)
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            // Keeps a scrolling parent from taking over a horizontal drag.
            if (state == ViewDragHelper.STATE_DRAGGING) parent?.requestDisallowInterceptTouchEvent(true)
        }
    })

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout)
        dragEdge = if (typedArray.getInt(R.styleable.SwipeLayout_drag_edge, EDGE_RIGHT) == EDGE_LEFT) EDGE_LEFT else EDGE_RIGHT
        showMode = typedArray.getInt(R.styleable.SwipeLayout_show_mode, SHOW_MODE_LAY_DOWN)
        clickToClose = typedArray.getBoolean(R.styleable.SwipeLayout_clickToClose, false)
        typedArray.recycle()
    }

    val isOpen: Boolean
        get() = surfaceOffset != 0 && abs(surfaceOffset) == dragRange()

    fun open(smooth: Boolean = true) = moveTo(true, smooth)

    fun close(smooth: Boolean = true) = moveTo(false, smooth)

    private fun moveTo(open: Boolean, smooth: Boolean) {
        val surface = surfaceView() ?: return
        val target = openOffset(open)
        if (smooth) {
            dragHelper.smoothSlideViewTo(surface, paddingLeft + target, surface.top)
        } else {
            surfaceOffset = target
            requestLayout()
        }
        invalidate()
    }

    private fun surfaceView(): View? = if (childCount > 0) getChildAt(childCount - 1) else null

    /** Total width of the bottom views, which is how far the surface can move. */
    private fun dragRange(): Int {
        var range = 0
        for (i in 0 until childCount - 1) {
            val child = getChildAt(i)
            if (child.visibility != GONE) range += child.measuredWidth
        }
        return range
    }

    private fun openOffset(open: Boolean): Int = when {
        !open -> 0
        dragEdge == EDGE_LEFT -> dragRange()
        else -> -dragRange()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        surfaceOffset = surfaceOffset.coerceIn(-dragRange(), dragRange())
        surfaceView()?.let { it.offsetLeftAndRight(paddingLeft + surfaceOffset - it.left) }
        layoutBottomViews()
    }

    /** Places the bottom views side by side at the drag edge, or beside the surface in pull-out mode. */
    private fun layoutBottomViews() {
        val surface = surfaceView() ?: return
        val range = dragRange()
        var x = when {
            showMode == SHOW_MODE_PULL_OUT && dragEdge == EDGE_LEFT -> surface.left - range
            showMode == SHOW_MODE_PULL_OUT -> surface.right
            dragEdge == EDGE_LEFT -> paddingLeft
            else -> width - paddingRight - range
        }
        for (i in 0 until childCount - 1) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            child.layout(x, child.top, x + child.measuredWidth, child.top + child.measuredHeight)
            x += child.measuredWidth
        }
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnabled) return super.onInterceptTouchEvent(ev)
        if (clickToClose && ev.actionMasked == MotionEvent.ACTION_DOWN && surfaceOffset != 0) {
            val surface = surfaceView()
            if (surface != null && ev.x >= surface.left && ev.x < surface.right) {
                closingByClick = true
                close()
                return true
            }
        }
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isSwipeEnabled) return super.onTouchEvent(event)
        if (closingByClick) {
            val action = event.actionMasked
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) closingByClick = false
            return true
        }
        dragHelper.processTouchEvent(event)
        return true
    }

    companion object {
        const val EDGE_LEFT = 1
        const val EDGE_RIGHT = 2
        const val SHOW_MODE_LAY_DOWN = 0
        const val SHOW_MODE_PULL_OUT = 1
    }
}
