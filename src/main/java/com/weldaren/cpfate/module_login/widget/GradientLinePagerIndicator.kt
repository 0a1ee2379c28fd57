/*
 * Draws a rounded line under pager titles that slides and stretches as the pager scrolls, filled
 * with a gradient between two common colours. The navigator first hands it the titles' positions
 * through onPositionDataProvide. Each onPageScrolled then computes the line's ends for the current
 * and next title according to mode, interpolates between them by the scroll offset, rebuilds the
 * gradient over the new rect and invalidates, and onDraw paints that rect. The setters only store
 * values, so their changes show on the next scroll event.
 */
package com.weldaren.cpfate.module_login.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.weldaren.cpfate.lib_common.R
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * This widget implements the dynamic action of [IPagerIndicator]
 *
 * [MODE_MATCH_EDGE] means the indicator's edges will always be same to its current contact PagerTitleView's edges.
 * [MODE_WRAP_CONTENT] means the indicator's edges will always be around its current contact PagerTitleView's content.
 * [MODE_EXACTLY] means just like its name.
 */
class GradientLinePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs), IPagerIndicator {
    private var mode = 0
    private var yOffset = 0f
    private var xOffset = 0f
    var roundRadius = 0f
        private set
    /**
     * Title positions from the navigator. Until they are set, onPageScrolled returns early and
     * rect stays all zero, so nothing visible is drawn.
     */
    private var dataList: List<PositionData>? = null

    /**
     * Separate curves let the left and right ends move at different rates. Both are linear here,
     * so each end moves in proportion to the offset.
     */
    private var startInterpolator: Interpolator = LinearInterpolator()
    private var endInterpolator: Interpolator = LinearInterpolator()
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect: RectF = RectF()
    private var lineHeight: Float
    private var lineWidth: Float

    init {
        paint.style = Paint.Style.FILL
        lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        lineWidth = UIUtil.dip2px(context, 38.0).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (dataList == null || dataList!!.isEmpty()) {
            return
        }

        // position + 1 is requested even on the last page, so the helper has to cope with an index
        // one past the end of the list.
        val current = FragmentContainerHelper.getImitativePositionData(dataList, position)
        val next = FragmentContainerHelper.getImitativePositionData(dataList, position + 1)

        val leftX: Float
        val nextLeftX: Float
        val rightX: Float
        val nextRightX: Float

        when (mode) {
            MODE_MATCH_EDGE -> {
                leftX = current.mLeft + xOffset
                nextLeftX = next.mLeft + xOffset
                rightX = current.mRight - xOffset
                nextRightX = next.mRight - xOffset
            }

            MODE_WRAP_CONTENT -> {
                leftX = current.mContentLeft + xOffset
                nextLeftX = next.mContentLeft + xOffset
                rightX = current.mContentRight - xOffset
                nextRightX = next.mContentRight - xOffset
            }

            else -> {
                // The line is centred on the title. For example, mLeft 100, width 120 and
                // lineWidth 114 give left 103 and right 217.
                leftX = current.mLeft + (current.width() - lineWidth) / 2
                nextLeftX = next.mLeft + (next.width() - lineWidth) / 2
                rightX = current.mLeft + (current.width() + lineWidth) / 2
                nextRightX = next.mLeft + (next.width() + lineWidth) / 2
            }
        }

        // The two ends are interpolated independently. For example, leftX 103, nextLeftX 283 and
        // offset 0.5 with a linear curve give rect.left 193.
        rect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset)
        rect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset)
        // The line sits at the bottom of the view, raised by yOffset, using the current measured
        // height.
        rect.top = height - lineHeight - yOffset
        rect.bottom = (height - yOffset)

        // The gradient is rebuilt on every scroll event because its endpoints track the rect. It
        // runs from the rect's top-left to its bottom-right.
        val lg = LinearGradient(
            rect.left,
            rect.top,
            rect.right,
            rect.bottom,
            ContextCompat.getColor(context, R.color.color_f5cd87),
            ContextCompat.getColor(context, R.color.color_ba944e),
            Shader.TileMode.CLAMP
        )

        paint.shader = lg

        // Schedules onDraw so the moved rect gets painted.
        invalidate()
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        this.dataList = dataList
    }

    fun setYOffset(yOffset: Float) {
        this.yOffset = yOffset
    }

    fun setXOffset(xOffset: Float) {
        this.xOffset = xOffset
    }

    fun setLineHeight(lineHeight: Float) {
        this.lineHeight = lineHeight
    }

    fun setLineWidth(lineWidth: Float) {
        this.lineWidth = lineWidth
    }

    fun setRoundRadius(roundRadius: Float) {
        this.roundRadius = roundRadius
    }

    /**
     * Any value other than the three constants throws IllegalArgumentException and leaves mode
     * unchanged.
     */
    fun setMode(mode: Int) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw IllegalArgumentException("mode $mode not supported.")
        }
        this.mode = mode
    }

    companion object {
        const val MODE_MATCH_EDGE: Int = 0 // 直线宽度 = title宽度 - 2 * 左右padding, 然后落在title底部

        const val MODE_WRAP_CONTENT: Int = 1 // 直线宽度 = title内容宽度 - 2 * 左右padding, 然后落在title底部

        const val MODE_EXACTLY: Int = 2 // 直线宽度 = lineWidth, 然后落在title底部, 间距为yOffset
    }
}
