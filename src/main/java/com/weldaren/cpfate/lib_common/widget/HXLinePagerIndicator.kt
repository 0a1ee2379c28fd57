/*
 * Draws one rounded bar whose bounds are recomputed in each page scroll callback from the title
 * PositionData list handed over through onPositionDataProvide. onPageScrolled interpolates the bar
 * between the current and the next title, rebuilds the paint's shader and invalidates; onDraw only
 * paints the stored rectangle. Until position data has arrived and a scroll has been reported, the
 * rectangle is empty and nothing shows.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Line indicator under the current title, filled with a left-to-right gradient of the colours
 * given to setGradientColors (one colour gives a solid line). The modes are those of
 * MagicIndicator's LinePagerIndicator: [MODE_MATCH_EDGE] spans the title, [MODE_WRAP_CONTENT] its
 * text, [MODE_EXACTLY] is lineWidth wide and centred. The line slides between titles as the pager
 * scrolls.
 */
class HXLinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = MODE_MATCH_EDGE
    /**
     * Default height of 3dp, converted to pixels once at construction.
     */
    var lineHeight: Float = UIUtil.dip2px(context, 3.0).toFloat()
    /**
     * lineWidth is read only in MODE_EXACTLY; xOffset narrows both ends in the other two modes,
     * and yOffset lifts the bar off the bottom edge.
     */
    var lineWidth = 0f
    var yOffset = 0f
    var xOffset = 0f
    var roundRadius = 0f

    /**
     * Empty by default; then neither colour branch runs and the paint keeps its default colour.
     */
    private var gradientColors = IntArray(0)
    private var positionDataList: List<PositionData>? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val lineRect = RectF()

    fun setGradientColors(vararg colors: Int) {
        gradientColors = colors
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val dataList = positionDataList
        if (dataList.isNullOrEmpty()) return
        val current = FragmentContainerHelper.getImitativePositionData(dataList, position)
        val next = FragmentContainerHelper.getImitativePositionData(dataList, position + 1)
        val left: Float
        val right: Float
        val nextLeft: Float
        val nextRight: Float
        when (mode) {
            MODE_WRAP_CONTENT -> {
                left = current.mContentLeft + xOffset
                right = current.mContentRight - xOffset
                nextLeft = next.mContentLeft + xOffset
                nextRight = next.mContentRight - xOffset
            }
            MODE_EXACTLY -> {
                // Centres a lineWidth bar on the title, e.g. mLeft 100, width 80 and lineWidth 20
                // give left 130 and right 150.
                left = current.mLeft + (current.width() - lineWidth) / 2
                right = current.mLeft + (current.width() + lineWidth) / 2
                nextLeft = next.mLeft + (next.width() - lineWidth) / 2
                nextRight = next.mLeft + (next.width() + lineWidth) / 2
            }
            else -> {
                left = current.mLeft + xOffset
                right = current.mRight - xOffset
                nextLeft = next.mLeft + xOffset
                nextRight = next.mRight - xOffset
            }
        }
        // Linear interpolation by the scroll fraction, e.g. left 130, nextLeft 230 and
        // positionOffset 0.25 give 155; at 0 the bar sits exactly under the current title.
        lineRect.left = left + (nextLeft - left) * positionOffset
        lineRect.right = right + (nextRight - right) * positionOffset
        // The bar hugs the bottom of the view, e.g. height 48, lineHeight 6 and yOffset 0 give top
        // 42 and bottom 48.
        lineRect.top = height - lineHeight - yOffset
        lineRect.bottom = height - yOffset
        // The shader is cleared first so that switching to a single colour does not keep the
        // gradient of an earlier frame.
        paint.shader = null
        when {
            // The gradient spans the bar's current left and right, so the full colour range moves
            // with the bar; it is rebuilt on every scroll callback.
            gradientColors.size >= 2 -> paint.shader = LinearGradient(
                lineRect.left, 0f, lineRect.right, 0f, gradientColors, null, Shader.TileMode.CLAMP
            )
            gradientColors.size == 1 -> paint.color = gradientColors[0]
        }
        invalidate()
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Only stored; the bar moves at the next onPageScrolled.
     */
    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positionDataList = dataList
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
