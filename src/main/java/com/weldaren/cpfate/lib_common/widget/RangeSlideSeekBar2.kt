/*
 * Draws a horizontal range slider: two draggable thumbs share one scaled bitmap, a gradient
 * segment joins them and a value label sits above each. A flag turns it into a single slider
 * anchored at the track start. Styled attributes feed init(), which scales the thumb image and
 * builds the paints. Measuring fixes the track ends in pixels and places the thumbs, from the
 * default values when both are given. Touch moves startTouchX and endTouchX, setMaxRange clamps
 * them, updateRange turns pixels into integer values and notifies the listener, and onDraw renders
 * from those same fields.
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
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.weldaren.cpfate.lib_common.R
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.floor

class RangeSlideSeekBar2 : View {

    private var bgLinePaint: Paint? = null
    private var bgLineColor = Color.GRAY
    private var bgLineWidth = 20f.toInt()
    private var rangeLinePaint: Paint? = null
    private var rangeColor = Color.YELLOW
    private var rangeStartColor = Color.YELLOW
    private var minRange = 0
    private var maxRange = 100
    /**
     * A value of -1 in either minDefRange or maxDefRange means no default, so -1 cannot serve as a
     * real default value.
     */
    private var minDefRange = -1
    private var maxDefRange = -1

    private var imagePaint: Paint? = null
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    private var imageRes = 0
    /**
     * One bitmap, scaled to imageWidth by imageHeight in init(), is drawn for both thumbs.
     */
    private var bitmapLow: Bitmap? = null
    private var bitmapWidth: Int = 0
    private var bitmapHeight: Int = 0
    private var textPaint: TextPaint? = null
    /**
     * Horizontal pixel centers of the two thumbs; both at 0 marks the view as not yet placed by
     * measuring.
     */
    private var startTouchX: Int = 0
    private var endTouchX: Int = 0
    private var hasStartMoving: Boolean = false
    private var hasEndMoving: Boolean = false
    private var lineY: Int = 0
    private var bgLineLength: Int = 0
    /**
     * Despite the names, these are the left and right ends of the track, and every thumb position
     * is clamped between them.
     */
    private var maxEndTouchX: Int = 0
    private var maxStartTouchX: Int = 0
    private var listener: UpdateRangeListener? = null
    private var rangeTextColor = Color.WHITE
    private var rangeTextHint = Color.WHITE
    private var rangeTextSize: Float = 30f
    private var rangeTextMarginBottom = 0
    private var range2Edge = 0
    /**
     * When true, the start thumb and its label are hidden, the range line starts at the track's
     * left end and only the end thumb moves.
     */
    private var isNotRange = false
    private var startValue = 0
    private var endValue = 0
    private var rangeUnitText: String? = null
    /**
     * Width of the last measure that reset the thumbs; a larger width triggers another reset.
     */
    private var lastSize = 0

    /**
     * The shorter constructors reach the three-argument one, which already calls init(), so init()
     * runs again and rescales the already scaled bitmap to the same target size.
     */
    constructor(context: Context) : this(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attributes are read before init(), which scales the image to imageWidth and imageHeight
        // and colors the paints from these fields.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.RangeSlideSeekBar2,
            defStyleAttr,
            0
        ).apply {
            bgLineColor = getColor(R.styleable.RangeSlideSeekBar2_bgLine2Color, bgLineColor)
            bgLineWidth = getDimension(R.styleable.RangeSlideSeekBar2_bgLine2Width, bgLineWidth.toFloat()).toInt()

            rangeColor = getColor(R.styleable.RangeSlideSeekBar2_range2Color, rangeColor)
            rangeStartColor = getColor(R.styleable.RangeSlideSeekBar2_rangeStart2Color, rangeStartColor)
            minRange = getInt(R.styleable.RangeSlideSeekBar2_minRange2,minRange)
            maxRange = getInt(R.styleable.RangeSlideSeekBar2_maxRange2,maxRange)
            minDefRange = getInt(R.styleable.RangeSlideSeekBar2_minDefRange2,minDefRange)
            maxDefRange = getInt(R.styleable.RangeSlideSeekBar2_maxDefRange2,maxDefRange)

            imageWidth = getDimension(R.styleable.RangeSlideSeekBar2_rangeImage2Width, 30f).toInt()
            imageHeight = getDimension(R.styleable.RangeSlideSeekBar2_rangeImage2Height, 30f).toInt()
            imageRes = getResourceId(R.styleable.RangeSlideSeekBar2_range2Image, 0)
            // With no image attribute the id is 0; if decoding yields null, init() substitutes the
            // default slide image.
            bitmapLow = BitmapFactory.decodeResource(resources, imageRes)
            startValue = minRange
            endValue = maxRange

            rangeTextColor = getColor(R.styleable.RangeSlideSeekBar2_rangeText2Color, rangeTextColor)
            rangeTextHint = getColor(R.styleable.RangeSlideSeekBar2_rangeHint2Color, rangeTextHint)
            rangeTextSize = getDimension(R.styleable.RangeSlideSeekBar2_rangeText2Size, rangeTextSize)
            rangeTextMarginBottom = getDimensionPixelSize(R.styleable.RangeSlideSeekBar2_rangeTextMargin2Bottom, 0)
            range2Edge = getDimensionPixelSize(R.styleable.RangeSlideSeekBar2_range2Edge, 0)
            isNotRange = getBoolean(R.styleable.RangeSlideSeekBar2_range2IsRange, false)
            rangeUnitText = getString(R.styleable.RangeSlideSeekBar2_rangeText2Unit)
            init()
            recycle()
        }
    }

    /**
     * Scales by imageWidth/bitmapWidth and imageHeight/bitmapHeight, so a 60×60 image with 30 px
     * targets uses 0.5 and becomes 30×30, then stores the scaled size used for placement.
     */
    private fun init() {
        if (bitmapLow == null) {
            bitmapLow = BitmapFactory.decodeResource(resources, R.mipmap.img_slide)
        }
        bitmapHeight = bitmapLow!!.height
        bitmapWidth = bitmapLow!!.width
        val scaleHeight = imageHeight.toFloat() / bitmapHeight
        val scaleWidth = imageWidth.toFloat() / bitmapWidth
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        bitmapLow = Bitmap.createBitmap(
            bitmapLow!!,
            0,
            0,
            bitmapWidth,
            bitmapHeight,
            matrix,
            true
        )
        bitmapHeight = bitmapLow!!.height
        bitmapWidth = bitmapLow!!.width

        bgLinePaint = Paint().apply {
            color = bgLineColor
            strokeCap = Paint.Cap.ROUND
            strokeWidth = bgLineWidth.toFloat()
        }
        // Unlike the background line this paint has no round cap; its gradient shader is attached
        // in onDraw.
        rangeLinePaint = Paint().apply {
            strokeWidth = bgLineWidth.toFloat()
            color = rangeColor
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getMyMeasureWidth(widthMeasureSpec)
        val height = getMyMeasureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * EXACTLY keeps the given height but not below thumb plus vertical padding; UNSPECIFIED asks
     * for thumb, padding, label margin and text size; AT_MOST takes that sum capped by the
     * available size.
     */
    private fun getMyMeasureHeight(heightMeasureSpec: Int): Int {
        val height: Int
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        height = when (mode) {
            MeasureSpec.EXACTLY -> {
                heightSize.coerceAtLeast(imageHeight + paddingBottom + paddingTop)
            }
            else -> {
                if (mode == MeasureSpec.UNSPECIFIED) imageHeight + paddingBottom + paddingTop + rangeTextMarginBottom + rangeTextSize.toInt()
                else heightSize.coerceAtMost(imageHeight + paddingBottom + paddingTop + rangeTextMarginBottom + rangeTextSize.toInt())
            }
        }
        LogUtils.d("getMyMeasureHeight() height:$height")
        return height
    }

    /**
     * Non-exact modes cap the width at one thumb plus horizontal padding, so a usable track needs
     * an exact width. Width 400, imageWidth 30, range2Edge 20 and paddingLeft 10 give bgLineLength
     * 350, maxStartTouchX 25 and maxEndTouchX 375.
     */
    private fun getMyMeasureWidth(widthMeasureSpec: Int): Int {
        val width: Int
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        width = when (mode) {
            MeasureSpec.EXACTLY -> {
                widthSize.coerceAtLeast(paddingLeft + paddingRight + imageWidth)
            }
            else -> {
                widthSize.coerceAtMost(paddingLeft + paddingRight + imageWidth)
            }
        }
        bgLineLength = width - imageWidth - range2Edge
        maxStartTouchX = paddingLeft + imageWidth / 2
        maxEndTouchX = paddingLeft + bgLineLength + imageWidth / 2
        // Thumb positions are reset only on the first measure or when the width grows, so dragged
        // positions survive later measures at the same or a smaller width, clamped to the track.
        if ((startTouchX == 0 && endTouchX == 0) || lastSize < width) {
            // temp is pixels per value unit: range 0..100 on a 350 px track with defaults 20..60
            // gives temp 3.5, startTouchX 25 + 70 = 95 and endTouchX 25 + 210 = 235. The listener
            // is not called here.
            if (maxDefRange != -1 && minDefRange != -1) {
                val lR = maxEndTouchX - maxStartTouchX
                val cR = maxRange - minRange
                val temp = lR.toFloat() / cR
                val startD = minDefRange - minRange
                val endD = maxDefRange - minRange
                startTouchX = paddingLeft + imageWidth / 2 + (temp * startD).toInt()
                endTouchX = paddingLeft + imageWidth / 2 + (temp * endD).toInt()
                startValue = minDefRange
                endValue = maxDefRange
            } else {
                startTouchX = paddingLeft + imageWidth / 2
                endTouchX = paddingLeft + bgLineLength + imageWidth / 2
            }
            lastSize = width
            LogUtils.d("getMyMeasureWidth() ---startTouchX:$startTouchX,endTouchX:$endTouchX")
        } else {
            setMaxRange()
        }
        return width
    }

    /**
     * Layout is bottom-aligned: thumbs rest on the bottom padding, the track runs through their
     * vertical center, and label baselines sit rangeTextMarginBottom above the thumbs' top edge.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制文本及进度条
        lineY = height - paddingBottom - imageHeight / 2
        //绘制背景线
        canvas.drawLine(
            maxStartTouchX.toFloat(),
            lineY.toFloat(),
            maxEndTouchX.toFloat(),
            lineY.toFloat(),
            bgLinePaint!!
        )
        // The gradient spans the whole track rather than the selected segment, so a point's color
        // depends only on its x.
        val shader = LinearGradient(
            maxStartTouchX.toFloat(),
            lineY.toFloat(),
            maxEndTouchX.toFloat(),
            lineY.toFloat(),
            rangeStartColor,
            rangeColor,
            Shader.TileMode.CLAMP
        )
        // In single mode the range line begins at the left track end; otherwise it joins the two
        // thumbs in whichever order they lie.
        rangeLinePaint!!.shader = shader
        //绘制范围线
        canvas.drawLine(
            (if (isNotRange) maxStartTouchX else startTouchX).toFloat(),
            lineY.toFloat(),
            endTouchX.toFloat(),
            lineY.toFloat(),
            rangeLinePaint!!
        )
        LogUtils.d("ondraw() ---startTouchX:$startTouchX,endTouchX:$endTouchX")
        //绘制图片
        if (imagePaint == null) {
            imagePaint = Paint()
        }
        if (!isNotRange) {
            canvas.drawBitmap(
                bitmapLow!!,
                startTouchX.toFloat() - imageWidth / 2,
                (height - paddingBottom - imageHeight).toFloat(),
                imagePaint
            )
        }
        canvas.drawBitmap(
            bitmapLow!!,
            endTouchX.toFloat() - imageWidth / 2,
            (height - paddingBottom - imageHeight).toFloat(),
            imagePaint
        )

        //绘制文本
        if (textPaint == null) {
            textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        }
        textPaint?.textSize = rangeTextSize
        textPaint?.color = rangeTextColor
        textPaint?.textAlign = Paint.Align.CENTER
        // A label gets a trailing + when its value equals maxRange; with a unit the + follows the
        // unit, so 100 with unit km reads 100km+.
        if(rangeUnitText.isNullOrEmpty()) {
            if (!isNotRange) {
                canvas.drawText(
                    if (startValue == maxRange) "$startValue+" else "$startValue",
                    startTouchX.toFloat(),
                    (height - paddingBottom - imageHeight - rangeTextMarginBottom).toFloat(),
                    textPaint!!
                )
            }

            canvas.drawText(
                if (endValue == maxRange) "$endValue+" else "$endValue",
                endTouchX.toFloat(),
                (height - paddingBottom - imageHeight - rangeTextMarginBottom).toFloat(),
                textPaint!!
            )
        } else {
            if (!isNotRange) {
                canvas.drawText(
                    "$startValue${rangeUnitText}${if (startValue == maxRange) "+" else ""}",
                    startTouchX.toFloat(),
                    (height - paddingBottom - imageHeight - rangeTextMarginBottom).toFloat(),
                    textPaint!!
                )
            }

            // Near the edges the end label with a unit is shifted: within 12 dp of the left track
            // end it moves 12 dp right, within 15 dp of the right end 15 dp left.
            val endX = if (endTouchX - maxStartTouchX < AutoSizeUtils.dp2px(context, 12F)) {
                endTouchX + AutoSizeUtils.dp2px(context, 12F).toFloat()
            } else if (maxEndTouchX - endTouchX < AutoSizeUtils.dp2px(context, 15F)) {
                endTouchX - AutoSizeUtils.dp2px(context, 15F).toFloat()
            } else {
                endTouchX.toFloat()
            }
            canvas.drawText(
                if (endValue == maxRange) "$endValue${rangeUnitText}+" else "$endValue${rangeUnitText}",
                endX,
                (height - paddingBottom - imageHeight - rangeTextMarginBottom).toFloat(),
                textPaint!!
            )
        }
    }

    /**
     * Stops the parent from intercepting during down and move so a scrolling container does not
     * take over a drag, and allows it again on up.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (null == event) {
            return super.dispatchTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            // A hit means within imageWidth of lineY and of the thumb's x. The start thumb is
            // checked first, so it wins when thumbs overlap; in single mode that hit drags the end
            // thumb.
            MotionEvent.ACTION_DOWN -> {
                //判断是否点中图片，两个都要判断
                val isTouchY = (y - lineY).absoluteValue <= imageWidth//判断y轴
                val isTouchStartX = (x - startTouchX).absoluteValue <= imageWidth//判断x轴
                val isTouchEndX = (x - endTouchX).absoluteValue <= imageWidth//判断x轴
                if(isTouchY && isTouchStartX) {
                    if(isNotRange) {
                        hasStartMoving = false;
                        hasEndMoving = true
                    } else {
                        hasStartMoving = true
                    }
                } else if (isTouchY && isTouchEndX) {
                    hasEndMoving = true
                } else {
                    if (startTouchX.minus(x).absoluteValue < endTouchX.minus(x).absoluteValue) {
                        if(!isNotRange)startTouchX = x.toInt()
                    } else {
                        endTouchX = x.toInt()
                    }
                    setMaxRange()
                    updateRange()
                    invalidate()
                }
            }
            // Thumbs may be dragged past each other; updateRange handles the crossed order.
            MotionEvent.ACTION_MOVE -> {
                if (hasStartMoving) {
                    startTouchX = x.toInt()
                } else if (hasEndMoving) {
                    endTouchX = x.toInt()
                }
                setMaxRange()
                updateRange()
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                hasStartMoving = false
                hasEndMoving = false
            }
            else -> {
            }
        }
        // Consuming every event keeps the rest of the gesture arriving here.
        return true
    }

    /**
     * Clamping before each updateRange keeps computed values between minRange and maxRange.
     */
    private fun setMaxRange() {
        if(startTouchX < maxStartTouchX) {
            startTouchX = maxStartTouchX
        }
        if(startTouchX > maxEndTouchX){
            startTouchX = maxEndTouchX
        }
        if(endTouchX > maxEndTouchX){
            endTouchX = maxEndTouchX
        }
        if(endTouchX < maxStartTouchX){
            endTouchX = maxStartTouchX
        }
    }

    /**
     * Maps a pixel to minRange + (px - maxStartTouchX) / pixelOneProgress * valueOneProgress. With
     * range 0..100 on track 25..375, pixelOneProgress is 3.5 and valueOneProgress 1, so x = 95
     * gives 20. Track ends map straight to minRange or maxRange.
     */
    private fun updateRange() {
        val valueOneProgress = (maxRange - minRange) / 100f
        val pixelOneProgress = (maxEndTouchX - maxStartTouchX) / 100f

        // In order, the start value rounds up and the end value down, so 20.3..59.7 reports
        // 21..59.
        if (startTouchX < endTouchX) {
            //向右
            val startV = when (startTouchX) {
                maxStartTouchX -> minRange.toFloat()
                else -> minRange + (startTouchX - maxStartTouchX) / pixelOneProgress * valueOneProgress
            }
            val endV = when (endTouchX) {
                maxEndTouchX -> maxRange.toFloat()
                else -> minRange + (endTouchX - maxStartTouchX) / pixelOneProgress * valueOneProgress
            }
            LogUtils.d("range value:$endV")
            startValue = ceil(startV.toDouble()).toFloat().toInt()
            endValue = floor(endV).toInt()
            LogUtils.d("range endValue:$endValue")
            listener?.updateRange(startValue, endValue)
        } else if (startTouchX > endTouchX) {
            //向左
            val startV = when (endTouchX) {
                maxStartTouchX -> minRange.toFloat()
                else -> minRange + (endTouchX - maxStartTouchX) / pixelOneProgress * valueOneProgress
            }
            val endV = when (startTouchX) {
                maxEndTouchX -> maxRange.toFloat()
                else -> minRange + (startTouchX - maxStartTouchX) / pixelOneProgress * valueOneProgress
            }
            // After crossing, each value stays with its own thumb, so startValue exceeds endValue
            // and the listener receives the larger number first; both round up here.
            startValue = ceil(endV.toDouble()).toFloat().toInt()
            endValue = ceil(startV.toDouble()).toFloat().toInt()
            listener?.updateRange(startValue, endValue)
        } else {
            // Coinciding thumbs get one value, rounded up; this local shadows the field.
            val startValue = when (startTouchX) {
                maxStartTouchX -> minRange.toFloat()
                maxEndTouchX -> maxRange.toFloat()
                else -> minRange + (startTouchX - maxStartTouchX) / pixelOneProgress * valueOneProgress
            }
            this.startValue = ceil(startValue.toDouble()).toFloat().toInt()
            this.endValue = ceil(startValue.toDouble()).toFloat().toInt()
            listener?.updateRange(this.startValue,this.endValue)
        }
    }

    interface UpdateRangeListener {
        fun updateRange(minRange: Int, maxRange: Int)
    }

    /**
     * Null removes the listener, which only updateRange calls, so measure-time default placement
     * never notifies it.
     */
    fun setUpdateRangeListener(listener: UpdateRangeListener?) {
        this.listener = listener
    }

    /**
     * Returns the start thumb's value, not the minRange bound; after crossing it can exceed
     * getMaxRange().
     */
    fun getMinRange(): Int {
        return startValue
    }

    fun getMaxRange(): Int {
        return endValue
    }

}
