/*
 * Draws a horizontal slider with a rounded track, a gradient-filled selected span, one or two
 * bitmap thumbs and two text labels above the track ends, and maps thumb pixel positions to
 * integer values between the configured minimum and maximum. Styled attributes are read once at
 * construction, and init() then scales the thumb bitmap and builds the line paints. Measuring
 * fixes the track ends, and onDraw sets the track's vertical position that touch hit-testing
 * reads. Each touch updates the thumb x positions, clamps them to the track, converts them to
 * values and reports them to the listener before redrawing. When the rangeIsRange attribute is
 * true, only the end thumb exists and the span always starts at the track's left end.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import com.weldaren.cpfate.lib_common.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Track geometry is kept in pixel x coordinates of the thumb centres, while startValue and
 * endValue hold the mapped values that the listener and getters expose.
 */
class RangeSlideSeekBar(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {
    /**
     * Pixel distance between the two track ends, that is, between the thumb centres at their
     * extreme positions; set during width measurement.
     */
    private var bgLineLength = 0
    private val bgLineColor: Int
    private val bgLineWidth: Int
    private val rangeColor: Int
    private val rangeStartColor: Int
    private val minRange: Int
    private val maxRange: Int
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Resource id of the styled thumb image; 0 when the attribute is absent, in which case
     * decoding yields no bitmap and init() falls back to the default dot.
     */
    private var imageRes = 0
    /**
     * Thumb image, replaced in init() by a copy scaled to imageWidth by imageHeight; both thumbs
     * draw this same bitmap.
     */
    private var bitmapLow: Bitmap? = null
    private var bitmapHeight = 0
    private var bitmapWidth = 0
    /**
     * Written in onDraw and read by the ACTION_DOWN hit test, so a touch before the first draw
     * compares against 0.
     */
    private var lineY //垂直坐标
            = 0

    //滑块图画笔
    private var imagePaint: Paint? = null

    //进度条背景画笔
    private var bgLinePaint: Paint? = null

    //有范围画笔
    private var rangeLinePaint: Paint? = null

    /**
     * Current thumb centres in view pixels; they may cross each other, and updateRange swaps the
     * values when they do.
     */
    private var startTouchX //拖动起始点x轴坐标
            = 0
    private var endTouchX //拖动结束点x轴坐标
            = 0
    /**
     * The left and right track ends, used as clamp bounds in setMaxRange and as the 0% and 100%
     * points in updateRange.
     */
    private var maxStartTouchX //拖动最大经过点
            = 0
    private var maxEndTouchX //拖动最大经过点
            = 0

    //记录前一次控件宽度
    private var lastSize = 0

    /**
     * Drag flags set on ACTION_DOWN when a thumb is hit and cleared on ACTION_UP or ACTION_CANCEL;
     * ACTION_MOVE moves the start thumb first if both are set.
     */
    private var hasStartMoving = false
    private var hasEndMoving = false

    /**
     * Mapped values, always kept with startValue no greater than endValue after updateRange; they
     * start at minRange and maxRange.
     */
    private var startValue = 0
    private var endValue = 0


    private var listener: UpdateRangeListener? = null
    private val rangeTextColor: Int
    private val rangeTextHint: Int
    private val rangeTextSize: Float
    private val rangeTextMarginBottom: Int
    private val minRangeText: String
    private val maxRangeText: String
    /**
     * True when the rangeIsRange attribute is set: the start thumb is neither drawn nor moved, and
     * the end label shows endValue with a km suffix.
     */
    private val isNotRange: Boolean

    private var textPaint: TextPaint? = null
    private var tRect: Rect? = null

    /**
     * The primary constructor's init block has already run init() before this body runs.
     */
    constructor(context: Context) : this(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init()
    }

    init {
        // The typed array is read in full before recycle() at the end of this block; no attribute
        // may be read after that call.
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.RangeSlideSeekBar, defStyleAttr, 0
        )
        bgLineColor = array.getColor(R.styleable.RangeSlideSeekBar_bgLineColor, Color.GRAY)
        bgLineWidth = array.getDimension(R.styleable.RangeSlideSeekBar_bgLineWidth, 20f).toInt()
        rangeColor = array.getColor(R.styleable.RangeSlideSeekBar_rangeColor, Color.YELLOW)
        rangeStartColor = array.getColor(R.styleable.RangeSlideSeekBar_rangeStartColor, Color.YELLOW)
        minRange = array.getInt(R.styleable.RangeSlideSeekBar_minRange, 0)
        maxRange = array.getInt(R.styleable.RangeSlideSeekBar_maxRange, 100)
        imageWidth = array.getDimension(R.styleable.RangeSlideSeekBar_rangeImageWidth, 30f).toInt()
        imageHeight = array.getDimension(R.styleable.RangeSlideSeekBar_rangeImageHeight, 30f).toInt()
        imageRes = array.getResourceId(R.styleable.RangeSlideSeekBar_rangeImage, 0)
        bitmapLow = BitmapFactory.decodeResource(resources, imageRes)
        startValue = minRange
        endValue = maxRange

        rangeTextColor = array.getColor(R.styleable.RangeSlideSeekBar_rangeTextColor, Color.BLACK)
        rangeTextHint = array.getColor(
            R.styleable.RangeSlideSeekBar_rangeHintColor, Color.GRAY
        )
        rangeTextSize = array.getDimension(R.styleable.RangeSlideSeekBar_rangeTextSize, 30f)
        rangeTextMarginBottom = array.getDimensionPixelSize(R.styleable.RangeSlideSeekBar_rangeTextMarginBottom, 0)
        // Fallback label texts used when the XML gives none.
        minRangeText = array.getString(R.styleable.RangeSlideSeekBar_minRangeText) ?: "年龄"
        maxRangeText = array.getString(R.styleable.RangeSlideSeekBar_maxRangeText) ?: "18-50"

        isNotRange = array.getBoolean(R.styleable.RangeSlideSeekBar_rangeIsRange, false)


        init()
        array.recycle()
    }

    /**
     * Needs imageWidth, imageHeight and bitmapLow to be set first, which is why the init block
     * calls it after reading attributes.
     */
    private fun init() {
        if (bitmapLow == null) {
            //默认滑块图
            bitmapLow = BitmapFactory.decodeResource(resources, R.mipmap.img_seek_bar_dot)
        }

        //图片缩放到指定宽高
        val scaleHeight = imageHeight.toFloat() / bitmapLow!!.height
        bitmapHeight = bitmapLow!!.height
        bitmapWidth = bitmapLow!!.width
        val scaleWidth = imageWidth.toFloat() / bitmapWidth
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // Creating the bitmap through the matrix gives a copy of about imageWidth by imageHeight
        // pixels, with filtering on; e.g. a 60 by 60 source with a size of 30 scales by 0.5 both
        // ways.
        bitmapLow = Bitmap.createBitmap(bitmapLow!!, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
        bitmapHeight = bitmapLow!!.height
        bitmapWidth = bitmapLow!!.width

        //边界背景画笔
        bgLinePaint = Paint()
        bgLinePaint!!.color = bgLineColor
        // Round caps reach half the stroke width past each end, so the drawn track is wider than
        // maxEndTouchX minus maxStartTouchX.
        bgLinePaint!!.strokeCap = Paint.Cap.ROUND
        bgLinePaint!!.strokeWidth = bgLineWidth.toFloat()
        //里面选中画笔
        rangeLinePaint = Paint()
        rangeLinePaint!!.strokeWidth = bgLineWidth.toFloat()
        rangeLinePaint!!.strokeCap = Paint.Cap.ROUND
        rangeLinePaint!!.color = rangeColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getMyMeasureWidth(widthMeasureSpec), getMyMeasureHeight(heightMeasureSpec))
    }

    private fun getMyMeasureHeight(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // EXACTLY keeps the given height but never less than the thumb plus vertical padding; the
        // other modes also reserve room for the label text and its margin.
        return if (mode == MeasureSpec.EXACTLY) {
            height.coerceAtLeast(imageHeight + paddingBottom + paddingTop)
        } else if (mode == MeasureSpec.UNSPECIFIED) {
            imageHeight + paddingBottom + paddingTop + rangeTextMarginBottom + rangeTextSize.toInt()
        } else {
            height.coerceAtMost(imageHeight + paddingBottom + paddingTop + rangeTextMarginBottom + rangeTextSize.toInt())
        }
    }

    private fun getMyMeasureWidth(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val measureWidth = if (mode == MeasureSpec.EXACTLY) {
            width.coerceAtLeast(paddingLeft + paddingRight + imageWidth)
        } else {
            // Outside EXACTLY the width is the smaller of the offered size and the horizontal
            // padding plus one thumb width.
            width.coerceAtMost(paddingLeft + paddingRight + imageWidth)
        }
        // The track runs between the two thumb centres. E.g. width 400, imageWidth 30, paddingLeft
        // 10, paddingRight 0 gives bgLineLength 360, start 25 and end 385.
        bgLineLength = measureWidth - paddingLeft - paddingRight - imageWidth
        // Positions reset only on the first measure or when the view grows, so a drag survives
        // re-measures at the same or a smaller width.
        if (startTouchX == 0 && endTouchX == 0 || lastSize < measureWidth) {
            startTouchX = paddingLeft + imageWidth / 2
            endTouchX = paddingLeft + bgLineLength + imageWidth / 2
            //限制最大拖动范围
            maxStartTouchX = startTouchX
            maxEndTouchX = endTouchX
            lastSize = measureWidth
        }
        return measureWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //画默认进度条
        lineY = height - paddingBottom - imageHeight / 2
        canvas.drawLine(
            maxStartTouchX.toFloat(), lineY.toFloat(),
            maxEndTouchX.toFloat(), lineY.toFloat(), bgLinePaint!!
        )

        //画选中进度
        rangeLinePaint!!.shader = LinearGradient(//渐变线条
            maxStartTouchX.toFloat(),
            lineY.toFloat(),
            maxEndTouchX.toFloat(),
            lineY.toFloat(),
            rangeStartColor,
            rangeColor,
            Shader.TileMode.CLAMP
        )
        // In single mode the span is drawn from the left track end to the end thumb.
        canvas.drawLine(
            if (isNotRange) maxStartTouchX.toFloat() else startTouchX.toFloat(), lineY
                .toFloat(), endTouchX.toFloat(), lineY.toFloat(), rangeLinePaint!!
        )
        if (imagePaint == null) {
            imagePaint = Paint()
        }
        //画图
        if (!isNotRange) {
            canvas.drawBitmap(
                bitmapLow!!,
                (startTouchX - imageWidth / 2).toFloat(),
                (height - paddingBottom - imageHeight).toFloat(),
                imagePaint
            )
        }
        canvas.drawBitmap(
            bitmapLow!!,
            (endTouchX - imageWidth / 2).toFloat(),
            (height - paddingBottom - imageHeight).toFloat(),
            imagePaint
        )

        if (textPaint == null) {
            textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        }
        textPaint!!.textSize = rangeTextSize
        textPaint!!.color = rangeTextColor
        textPaint!!.textAlign = Paint.Align.CENTER

        //画开始描述
        var mText: String = minRangeText
        if (tRect == null) {
            tRect = Rect()
        }
        textPaint?.getTextBounds(mText, 0, mText.length, tRect!!)
        // The x value is the text centre, placed so the label's left edge lines up with the left
        // thumb's outer edge at paddingLeft; the baseline sits rangeTextMarginBottom above the
        // thumbs' top.
        canvas.drawText(
            mText,
            (maxStartTouchX + tRect!!.width() / 2 - imageWidth / 2).toFloat(),
            (height - paddingBottom - imageHeight - rangeTextMarginBottom).toFloat(),
            textPaint!!
        )

        //画结束描述
        mText = if (isNotRange) {
            "${endValue}km"
        } else {
            // The smaller value is printed first, so the label reads low to high whichever way the
            // thumbs stand.
            if (startValue < endValue) {
                "$startValue" + "-" + "$endValue"
            } else {
                "$endValue" + "-" + "$startValue"
            }
        }
        textPaint?.getTextBounds(mText, 0, mText.length, tRect!!)
        // Mirror of the start label: the right edge lands at maxEndTouchX plus half a thumb. For
        // width 400 and paddingRight 0 that is 385 plus 15, which gives 400.
        canvas.drawText(
            mText,
            (maxEndTouchX - tRect!!.width() / 2 + imageWidth / 2).toFloat(),
            (height - paddingBottom - imageHeight - rangeTextMarginBottom).toFloat(),
            textPaint!!
        )


    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val moveX = event.x
        val moveY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The thumb width is the tolerance on both axes, so a touch within 30 px of a 30
                // px thumb's centre on x and y counts as a hit.
                val hasY = abs(moveY - lineY) <= imageWidth
                val hasStart = abs(moveX - startTouchX) <= imageWidth
                val hasEnd = abs(moveX - endTouchX) <= imageWidth
                if (hasY && hasStart) {
                    // In single mode a hit near the start position grabs the end thumb instead,
                    // because the start thumb is hidden.
                    if (isNotRange) {
                        hasStartMoving = false
                        hasEndMoving = true
                    } else {
                        hasStartMoving = true
                    }
                } else if (hasY && hasEnd) {
                    hasEndMoving = true
                } else {
                    // A touch off both thumbs jumps the nearer thumb to the touch, and ties go to
                    // the end thumb; in single mode a touch nearer the start changes no position.
                    if (abs(startTouchX - moveX) < abs(endTouchX - moveX)) {
                        if (!isNotRange) {
                            startTouchX = moveX.toInt()
                        }
                    } else {
                        endTouchX = moveX.toInt()
                    }
                    // Clamp first, then map and notify, then redraw; the same order is used on
                    // move so the values never come from an out-of-track position.
                    setMaxRange()
                    updateRange()
                    invalidate()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (hasStartMoving) {
                    startTouchX = moveX.toInt()
                } else if (hasEndMoving) {
                    endTouchX = moveX.toInt()
                }
                setMaxRange()
                updateRange()
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                hasStartMoving = false
                hasEndMoving = false
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the following MOVE and UP
        // events coming to this view.
        return true
    }

    /**
     * 设置mark最大拖动限制
     */
    private fun setMaxRange() {
        // Both thumbs are clamped to the whole track, not to each other, which lets them pass one
        // another.
        if (startTouchX < maxStartTouchX) {
            startTouchX = maxStartTouchX
        }
        if (startTouchX > maxEndTouchX) {
            startTouchX = maxEndTouchX
        }
        if (endTouchX > maxEndTouchX) {
            endTouchX = maxEndTouchX
        }
        if (endTouchX < maxStartTouchX) {
            endTouchX = maxStartTouchX
        }
    }

    /**
     * 更新最小/最大值
     */
    private fun updateRange() {
        val min = maxStartTouchX
        val max = maxEndTouchX
        val maxRange = maxRange
        val minRange = minRange
        // Both factors are per-percent steps, so the formula is (x - min) / diff percent of the
        // track, times range.
        val range = (maxRange - minRange) / 100f
        val diff = (max - min) / 100f
        val startX = startTouchX
        val endX = endTouchX
        if (startX < endX) { //起点小于终点时
            val end: Float = if (endX == max) {
                maxRange.toFloat()
            } else {
                (endX - min) / diff * range + minRange
            }
            val start: Float = if (startX == min) {
                minRange.toFloat()
            } else {
                (startX - min) / diff * range + minRange
            }
            startValue = start.roundToInt()
            endValue = end.roundToInt()
            if (listener != null) {
                listener!!.updateRange(startValue, endValue)
            }
        } else if (startX > endX) { //起点大于终点时，要调换位置
            val start: Float = if (endX == min) { //终点为最小值
                minRange.toFloat()
            } else {
                (endX - min) / diff * range + minRange
            }
            val end: Float = if (startX == max) { //起点为最大值
                maxRange.toFloat()
            } else {
                (startX - min) / diff * range + minRange
            }
            startValue = end.roundToInt()
            endValue = start.roundToInt()
            if (listener != null) {
                listener!!.updateRange(startValue, endValue)
            }
        } else {
            val progress: Float = if (startX == min) {
                minRange.toFloat()
            } else if (startX == max) {
                maxRange.toFloat()
            } else {
                (startX - min) / diff * range + minRange
            }
            startValue = progress.roundToInt()
            endValue = progress.roundToInt()
            if (listener != null) {
                // The listener is called on every update, including moves that leave the values
                // unchanged.
                listener!!.updateRange(startValue, endValue)
            }
        }
    }

    /**
     * 暴露给外部调用监听
     */
    fun setUpdateRangeListener(listener: UpdateRangeListener?) {
        this.listener = listener
    }

    /**
     * Returns the lower mapped value, which can come from either thumb once they have crossed.
     */
    fun getMinRange(): Int = startValue

    fun getMaxRange(): Int = endValue

    interface UpdateRangeListener {
        fun updateRange(minRange: Int, maxRange: Int)
    }

    private fun dpToPx(context: Context, dp: Int): Int {
        return (dp * getPixelScaleFactor(context)).roundToInt()
    }

    private fun pxToDp(context: Context, px: Int): Int {
        return (px / getPixelScaleFactor(context)).roundToInt()
    }

    private fun getPixelScaleFactor(context: Context): Float {
        val displayMetrics = context.resources.displayMetrics
        // Uses the horizontal physical dpi against the 160 dpi baseline, not the display density,
        // so the factor can differ from the system dp scale.
        return displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
    }

}
