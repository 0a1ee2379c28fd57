/*
 * A round countdown text view that fills an inner disc, strokes an outer ring, draws the remaining
 * count in the centre and sweeps a progress arc that shrinks as time runs out. setCount must run
 * before start, because it builds the AnimatorSet that mAnimatorSet holds, and that field is
 * lateinit. The set plays two animators together over count seconds. An integer animator updates
 * progress and informs the listener, while a float animator updates delta and triggers each
 * redraw. The inner colour is looked up again from the drawable state whenever that state changes.
 */
package com.weldaren.cpfate.lib_common.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatTextView

import com.weldaren.cpfate.lib_common.R

import kotlin.math.max
import kotlin.math.min

/**
 * 描述：基础的圆形倒计时
 */
class CircleCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private lateinit var mAnimatorSet: AnimatorSet
    private var countdownProgressListener: OnCountdownProgressListener? = null
    /**
     * Fraction of the ring still drawn, going from 1 down to 0; onDraw turns it into an angle, so
     * 0.25 gives 90 degrees.
     */
    private var delta = 0f
    /**
     * Whole seconds left, drawn as the centre text.
     */
    private var progress = 0

    /**
     * 空心圆外圈外轮廓的颜色
     */
    private var outLineColor = Color.parseColor("#ffffff")

    /**
     * 空心圆外圈外轮廓的宽度
     */
    private var outLineWidth = 2

    /**
     * 实心圆颜色（内圆）
     */
    private var inCircleColors: ColorStateList? = ColorStateList.valueOf(Color.TRANSPARENT)
    private var circleColor: Int = 0

    /**
     * 进度条颜色
     */
    private var progressLineColor = Color.parseColor("#ffffff")

    /**
     * 进度条线条宽度
     */
    private var progressLineWidth = 8

    private val circlePaint: Paint = Paint()
    private val arcRect: RectF = RectF()
    /**
     * Defaults to 10; setCount replaces it.
     */
    private var maxCount = 10

    /**
     * Reused by onDraw to hold the drawing rectangle on every frame.
     */
    private val bounds = Rect()

    init {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attributeSet: AttributeSet?) {
        circlePaint.isAntiAlias = true
        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.Module_Login_CircleTextProgressBar)
        // When the attribute is absent, the inner disc falls back to transparent.
        this.inCircleColors = if (array.hasValue(
                R.styleable.Module_Login_CircleTextProgressBar_module_login_in_circle_color
            )
        ) array.getColorStateList(R.styleable.Module_Login_CircleTextProgressBar_module_login_in_circle_color) else ColorStateList.valueOf(
            Color.TRANSPARENT
        )
        if (this.inCircleColors != null) {
            this.circleColor = this.inCircleColors!!.getColorForState(this.drawableState, Color.TRANSPARENT)
        }
        array.recycle()
    }


    fun setOutLineColor(outLineColor: Int) {
        this.outLineColor = outLineColor
        invalidate()
    }

    fun setOutLineWidth(outLineWidth: Int) {
        this.outLineWidth = outLineWidth
        invalidate()
    }


    fun setInCircleColor(inCircleColor: Int) {
        // A single-colour list makes every drawable state resolve to this colour.
        this.inCircleColors = ColorStateList.valueOf(inCircleColor)
        invalidate()
    }

    private fun validateCircleColor() {
        // Invalidates only when the colour resolved for the new state differs from the cached one.
        val color = this.inCircleColors!!.getColorForState(this.drawableState, Color.TRANSPARENT)
        if (this.circleColor != color) {
            this.circleColor = color
            invalidate()
        }
    }

    fun setProgressColor(progressLineColor: Int) {
        this.progressLineColor = progressLineColor
        invalidate()
    }

    fun setProgressLineWidth(progressLineWidth: Int) {
        this.progressLineWidth = progressLineWidth
        invalidate()
    }

    /**
     * 设置动画时长
     */
    fun setCount(count: Int) {
        // Setting both values makes the text show the full count at once, and the animator set is
        // rebuilt for the new length; setCount(5) shows "5" and arms a 5000 ms run.
        this.maxCount = count
        this.progress = count
        initAnim(count)
        invalidate()
    }

    /**
     * Clamps into 0..maxCount; with maxCount 10, 12 becomes 10 and -3 becomes 0.
     */
    private fun validateProgress(progress: Int): Int {
        var progress = progress
        if (progress > this.maxCount) {
            progress = this.maxCount
        } else if (progress < 0) {
            progress = 0
        }
        return progress
    }


    fun getProgress(): Int {
        return this.progress
    }

    fun setCountdownProgressListener(countdownProgressListener: OnCountdownProgressListener?) {
        this.countdownProgressListener = countdownProgressListener
    }

    fun start() {
        startAnim()
    }

    fun reStart() {
        start()
    }

    public fun stop() {
        stopAnim()
    }


    override fun onDraw(canvas: Canvas) {
        this.getDrawingRect(bounds)
        // Half of the smaller side; shr 1 halves the value, so a 100x80 rect gives 40.
        val circleRadius = min(bounds.height(), bounds.width()) shr 1
        val circleColor = this.inCircleColors!!.getColorForState(this.drawableState, Color.TRANSPARENT)
        /*--------绘制实心圆-----------*/
        this.circlePaint.style = Paint.Style.FILL
        this.circlePaint.color = circleColor
        // The fill radius leaves out the outline width so the disc stays inside the ring.
        canvas.drawCircle(
            bounds.centerX().toFloat(), bounds.centerY()
                .toFloat(), (circleRadius - this.outLineWidth).toFloat(), this.circlePaint
        )
        /*--------绘制圆外圈-----------*/
        this.circlePaint.style = Paint.Style.STROKE
        this.circlePaint.strokeWidth = this.outLineWidth.toFloat()
        this.circlePaint.color = this.outLineColor
        // The ring is centred half a stroke inward so its outer edge meets the bounds; with radius
        // 40 and width 2 it is drawn at 39 and covers 38 to 40.
        canvas.drawCircle(
            bounds.centerX().toFloat(), bounds.centerY()
                .toFloat(), (circleRadius - (this.outLineWidth shr 1)).toFloat(), this.circlePaint
        )
        /*--------绘制数字-----------*/
        val textPaint = this.paint
        textPaint.color = this.currentTextColor
        textPaint.setAntiAlias(true)
        textPaint.setTextAlign(Paint.Align.CENTER)
        val descent: Float = textPaint.descent()
        val ascent: Float = textPaint.ascent()
        val top: Int = bounds.centerY()
        // Ascent is negative, so this centres the glyph box on the middle; with ascent -30 and
        // descent 8 the baseline sits 11 px below centre.
        val baseline = top - (descent + ascent) / 2
        canvas.drawText(this.progress.toString(), bounds.centerX().toFloat(), baseline, textPaint)
        /*--------绘制进度条-----------*/
        this.circlePaint.color = this.progressLineColor
        this.circlePaint.style = Paint.Style.STROKE
        this.circlePaint.strokeWidth = this.progressLineWidth.toFloat()
        this.circlePaint.strokeCap = Paint.Cap.ROUND

        val lineWidth = this.outLineWidth + this.progressLineWidth
        // Insets by half of both stroke widths; widths 2 and 8 give an inset of 5 px on each side.
        this.arcRect[(bounds.left + (lineWidth shr 1)).toFloat(), (bounds.top + (lineWidth shr 1)).toFloat(), (bounds.right - (lineWidth shr 1)).toFloat()] =
            (bounds.bottom - (lineWidth shr 1)).toFloat()

        // The arc starts at 0 degrees and sweeps clockwise, so it begins as a full ring and
        // shrinks to nothing.
        val sweepValue = 360 * delta
        canvas.drawArc(this.arcRect, 0f, sweepValue, false, this.circlePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Adds four times the combined stroke widths to the larger measured side and forces a
        // square; text measured at 40x20 with widths 2+8 gives 80x80.
        val padding = (this.outLineWidth + this.progressLineWidth) * 4
        val size = max(measuredWidth, measuredHeight) + padding
        setMeasuredDimension(size, size)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Keeps circleColor in step with pressed, focused and other states.
        this.validateCircleColor()
    }


    private fun initAnim(count: Int) {
        // The float animator runs from 1 to 0 for the arc, and the integer animator runs from
        // count to 0 for the number.
        val fl = ValueAnimator.ofFloat(1f, 0f)
        val animator: ValueAnimator = ValueAnimator.ofInt(count, 0)
        animator.addUpdateListener { animation ->
            this.progress = animation.animatedValue as Int
            this.countdownProgressListener?.onProgress(this.progress)
        }
        fl.addUpdateListener {
            this.delta = it.animatedValue as Float
            this.invalidate()
        }

        var set = AnimatorSet()
        set.play(fl).with(animator)
        // AnimatorSet applies this duration to both children, one second per count.
        set.duration = (count * 1000).toLong()

        set.interpolator = LinearInterpolator()
        this.mAnimatorSet = set
    }

    /**
     * 开始计时
     */
    private fun startAnim() {
        this.mAnimatorSet.start()
    }

    /**
     * 停止计时
     */
    private fun stopAnim() {
        // Calling stop before setCount does nothing.
        if (!this::mAnimatorSet.isInitialized) {
            return
        }
        // end() moves both animators to their final values, so progress and delta become 0.
        this.mAnimatorSet.end()
    }

    /**
     * Receives the remaining count on each frame of the integer animator.
     */
    interface OnCountdownProgressListener {
        fun onProgress(progress: Int)
    }


}
