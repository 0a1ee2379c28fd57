/*
 * Draws one rounded rectangle per page in a horizontal row, as a MagicIndicator navigator.
 * Measurement derives item sizes, and layout turns them into rects. Pager callbacks go through
 * NavigatorHelper, which calls back onSelected and onDeselected; these store 1 or 0 in stateArray
 * and repaint. onDraw colors each rect by that state. When a click listener is set, a tap reports
 * the item whose center is horizontally nearest.
 */
package com.weldaren.cpfate.module_dynamic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.util.ArrayList
import kotlin.math.abs
import net.lucode.hackware.magicindicator.NavigatorHelper
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.UIUtil

class LinearNavigator : View, IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var itemRects: ArrayList<RectF> = ArrayList()
    private val navigatorHelper = NavigatorHelper()
    /**
     * Per-item selection state: 1 for selected, 0 for deselected. A missing entry reads as 0 in
     * onDraw.
     */
    private val stateArray: SparseArray<Float> = SparseArray()
    private var normalColor = -0x333334
    private var selectedColor = -0x777778
    private var itemCount = 0
    /**
     * Both sizes are overwritten during measurement, and the rects are built from the values left
     * here.
     */
    private var itemWidth = 0
    private var itemHeight = 0
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Gap between items, 10 dp in pixels by default (see initView).
     */
    private var itemSpacing = 0
    private var hasClickListener = false
    private var lineClickListener: LineClickListener? = null

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        initView(context)
    }

    private fun initView(context: Context) {
        touchSlop =
            ViewConfiguration.get(context).scaledTouchSlop
        itemSpacing =
            UIUtil.dip2px(context, 10.0)
        // Registering as the scroll listener routes NavigatorHelper's page events into onSelected,
        // onDeselected, onEnter and onLeave.
        navigatorHelper.setNavigatorScrollListener(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = this.measureWidth(widthMeasureSpec)
        val height = this.measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            if (itemCount <= 0) {
                specSize = paddingLeft + paddingRight
            } else {
                // Example: itemWidth 50, 3 items and spacing 30 give 210 plus padding. The next
                // line divides the same terms back out and yields 50 again.
                specSize =
                    itemWidth * itemCount + (itemCount - 1) * itemSpacing + paddingLeft + paddingRight
                itemWidth =
                    (specSize - paddingLeft - paddingRight - (itemCount - 1) * itemSpacing) / itemCount
            }
        } else if (specMode == MeasureSpec.EXACTLY) {
            if (itemCount > 0) {
                // Example: width 1000, no padding, 5 items and spacing 30 give (1000 - 120) / 5 =
                // 176. Integer division leaves any remainder unused at the right.
                itemWidth =
                    (specSize - paddingLeft - paddingRight - (itemCount - 1) * itemSpacing) / itemCount
            }
        } else {
            specSize = 0
        }
        return specSize
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            specSize = itemHeight + paddingTop + paddingBottom
        } else if (specMode == MeasureSpec.EXACTLY) {
        } else {
            specSize = 0
        }
        // itemHeight takes the full measured height, padding included, and updateRects uses it as
        // each rect's bottom.
        itemHeight = specSize
        return specSize
    }

    private fun updateRects() {
        itemRects.clear()
        // Rects start at x 0 and are separated by itemSpacing. Example: width 176 and spacing 30
        // put item 1 at 206 to 382. With one item or none, the list stays empty, so nothing is
        // drawn or clickable.
        if (itemCount > 1) {
            var startX = 0f
            var endX = itemWidth.toFloat()
            val endY = itemHeight.toFloat()
            for (i in 0 until itemCount) {
                val rectF = RectF(startX, 0f, endX, endY)
                startX = endX + itemSpacing
                endX = startX + itemWidth
                itemRects.add(rectF)
            }
        }
    }

    override fun onLayout(change: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Rebuilding the rects on every layout keeps them in step with the sizes just measured.
        updateRects()
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        val touchX = motionEvent.x
        val touchY = motionEvent.y
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down is consumed only when a listener exists, which ensures the matching up
                // is delivered here.
                if (hasClickListener) {
                    downX = touchX
                    downY = touchY
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                // A tap counts when the finger stays within touchSlop on both axes, and only
                // horizontal distance to each rect's center picks the item. An empty list keeps
                // position 0, and on a tie the strict comparison keeps the lower index.
                if (lineClickListener != null && abs(touchX - downX) <= touchSlop && abs(touchY - downY) <= touchSlop) {
                    // 取中心点离触摸点最近的一项
                    var minDistance = Float.MAX_VALUE
                    var position = 0
                    for ((i, rectF) in itemRects.withIndex()) {
                        val distance = abs(rectF.centerX() - touchX)
                        if (distance < minDistance) {
                            minDistance = distance
                            position = i
                        }
                    }
                    lineClickListener?.onLineClick(position)
                }
            }

        }
        return super.onTouchEvent(motionEvent)
    }

    override fun onDraw(canvas: Canvas?) {
        for ((i, rectF) in itemRects.withIndex()) {
            // With show percents of 0 and 1, the blend fraction is enterPercent itself, so state 0
            // draws normalColor and state 1 draws selectedColor.
            val enterPercent = stateArray.get(i, 0f)
            val enterShowPercent = 0f
            val leaveShowPercent = 1f
            paint.color =
                ArgbEvaluatorHolder.eval(
                    (enterPercent - enterShowPercent) / (leaveShowPercent - enterShowPercent), normalColor,
                    selectedColor
                )
            canvas?.drawRoundRect(rectF, 5f, 5f, paint)
        }
    }

    /**
     * Page events are forwarded to NavigatorHelper, which turns them into the selection callbacks
     * below.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigatorHelper.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        navigatorHelper.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(position: Int) {
        navigatorHelper.onPageScrollStateChanged(position)
    }

    override fun onAttachToMagicIndicator() {}
    override fun onDetachFromMagicIndicator() {}
    /**
     * The rects are first rebuilt with the old sizes; requestLayout then remeasures, and onLayout
     * rebuilds them with the new ones.
     */
    override fun notifyDataSetChanged() {
        updateRects()
        requestLayout()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        stateArray.put(index, 1.0f)
        invalidate()
    }

    /**
     * onEnter and onLeave do nothing, so stateArray only ever holds 0 or 1. Colors therefore
     * switch at selection instead of blending during a scroll.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        stateArray.put(index, 0.0f)
        invalidate()
    }

    /**
     * Both color setters invalidate, so the new color shows on the next draw.
     */
    fun setNormalColor(normalCircleColor: Int) {
        normalColor = normalCircleColor
        invalidate()
    }

    fun setSelectedColor(selectedCircleColor: Int) {
        selectedColor = selectedCircleColor
        invalidate()
    }

    /**
     * The rects are rebuilt with the current itemWidth; item widths are recalculated for the new
     * spacing only at the next measure.
     */
    fun setLinearSpacing(itemSpacing: Int) {
        this.itemSpacing = itemSpacing
        updateRects()
        invalidate()
    }

    /**
     * Counts of zero or less are ignored. No layout is requested here, so the rects follow the new
     * count only after the next measure, for example one triggered by notifyDataSetChanged.
     */
    fun setCount(itemCount: Int) {
        if (itemCount > 0) {
            this.itemCount = itemCount
            navigatorHelper.setTotalCount(this.itemCount)
        }
    }

    /**
     * Once set, hasClickListener stays true, so downs are consumed from then on.
     */
    fun setLineClickListener(lineClickListener: LineClickListener) {
        if (!hasClickListener) {
            hasClickListener = true
        }
        this.lineClickListener = lineClickListener
    }

    interface LineClickListener {
        fun onLineClick(position: Int)
    }
}
