/*
 * Adds double-tap detection to a ViewPager. A tap is a down followed by an up with no move beyond
 * 5 px, and two such taps whose ups come less than 500 ms apart on the wall clock trigger the
 * effect. On a double tap, setDoubleTapEvent adds an ImageView with the img_affections drawable
 * into the pager, lays it out by hand and runs the same staged AnimatorSet as AffectionsView,
 * removing the image when the set ends. The listener from setOnDoubleTap then runs. Every event,
 * tap or not, is still handed to ViewPager so paging keeps working.
 */
package com.weldaren.cpfate.module_dynamic.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.weldaren.cpfate.module_dynamic.R
import kotlin.random.Random
import me.jessyan.autosize.utils.AutoSizeUtils

class AffectionsViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Up times of the last two taps. Both start at 0, so the first tap's difference equals the
     * whole current time and never counts as a double tap.
     */
    private var previousTapTime: Long = 0
    private var lastTapTime: Long = 0
    /**
     * Down position in view coordinates, used as the reference for the 5 px move test.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var rawX: Float = 0f
    private var rawY: Float = 0f
    /**
     * Set once a move leaves the 5 px box around the down point and reset on each down. While it
     * is set, the up is left out of tap timing.
     */
    private var isMoved: Boolean = false


    private var doubleTapListener: (() -> Unit)? = null

    private var rotationOffsets = floatArrayOf(-35f, -25f, 0f, 25f, 35f)

    /**
     * Upper bound in milliseconds on the gap between two tap ups, compared against
     * System.currentTimeMillis differences.
     */
    private val DOUBLE_TAP_INTERVAL: Long = 500
    private val iconSize = 18


    fun setOnDoubleTap(onDoubleTap: () -> Unit) {
        doubleTapListener = onDoubleTap
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            this.downX = event.x
            this.downY = event.y
            this.isMoved = false
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // Each axis is checked in both directions, so 6 px left or up counts as a move too.
            // The test uses event.x and event.y, not the raw values stored below.
            if (event.x - this.downX > 5 || event.x - this.downX < -5 || event.y - this.downY > 5 || event.y - this.downY < -5) {
                this.rawX = event.rawX
                this.rawY = event.rawY
                this.isMoved = true
            }
        } else if (event.action == MotionEvent.ACTION_UP && !this.isMoved) {
            // Example: taps ending at 10000 and 10300 ms give 300 < 500, so the effect fires.
            // lastTapTime is not cleared afterwards, so a third tap at 10600 fires again.
            this.previousTapTime = this.lastTapTime
            this.lastTapTime = System.currentTimeMillis()
            if (this.lastTapTime - this.previousTapTime < DOUBLE_TAP_INTERVAL) {
                // The image is added and its animation started before the listener runs.
                setDoubleTapEvent(event)
                doubleTapListener?.invoke()
                // This up is still passed on to ViewPager.onTouchEvent so any drag it started ends.
                return super.onTouchEvent(event)
            }
        }

        return super.onTouchEvent(event)
    }


    private fun setDoubleTapEvent(event: MotionEvent) {
        val imageView = ImageView(context)
        val layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 100f),
            AutoSizeUtils.dp2px(context, 100f)
        )
        layoutParams.leftToLeft = 0
        layoutParams.topToTop = 0
        // The offsets are taken from the event's x and y in the pager's view coordinates.
        layoutParams.leftMargin = (event.x - 150f).toInt()
        layoutParams.topMargin = (event.y - 230f).toInt()
        imageView.setImageDrawable(resources.getDrawable(R.drawable.img_affections, null))
        imageView.layoutParams = layoutParams
        addView(imageView)
        // ViewPager swaps in its own params and lays out only its pages, so the image is placed
        // here, at the margins above, in the pager's scrolled coordinates.
        val left = scrollX + layoutParams.leftMargin
        // Example: with scrollX 1080 and a tap at x 400, left is 1080 + 250 = 1330, which puts the
        // image 150 px left of the finger on the visible page.
        imageView.layout(left, layoutParams.topMargin, left + layoutParams.width, layoutParams.topMargin + layoutParams.height)
        // Same timeline as AffectionsView. The image scales from 2 to 0.9 and fades in over the
        // first 100 ms, then settles to 1 between 150 and 200 ms. From 400 ms it rises 600 px,
        // fades out and grows to 3 times its size. Its tilt is -35, -25, 0 or 25 degrees, applied
        // at once.
        val set = AnimatorSet()
        set
            .play(propertyAnimator(imageView, "scaleX", 2f, 0.9f, 100, 0))
            .with(propertyAnimator(imageView, "scaleY", 2f, 0.9f, 100, 0))
            .with(
                rotationAnimator(
                    imageView,
                    0, 0, rotationOffsets[Random.nextInt(4)]
                )
            )
            .with(alphaAnimator(imageView, 0f, 1f, 100, 0))
            .with(propertyAnimator(imageView, "scaleX", 0.9f, 1f, 50, 150))
            .with(propertyAnimator(imageView, "scaleY", 0.9f, 1f, 50, 150))
            .with(translationYAnimator(imageView, 0f, -600f, 800, 400))
            .with(alphaAnimator(imageView, 1f, 0f, 300, 400))
            .with(propertyAnimator(imageView, "scaleX", 1f, 3f, 700, 400))
            .with(propertyAnimator(imageView, "scaleY", 1f, 3f, 700, 400))
        set.start()
        // The set lasts about 1200 ms, so a listener added after start still sees its end. The
        // image is then detached from the pager without requesting a layout.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                removeViewInLayout(imageView)
            }
        })
    }

    private fun rotationAnimator(
        view: View,
        duration: Long,
        delay: Long,
        vararg values: Float
    ): ObjectAnimator {
        // With a single value, the rotation animates from the view's current angle to that value.
        return ObjectAnimator.ofFloat(view, "rotation", *values).apply {
            this.duration = duration
            this.startDelay = delay
            this.interpolator = TimeInterpolator { input ->
                input
            }
        }
    }

    private fun alphaAnimator(
        view: View,
        start: Float,
        end: Float,
        duration: Long,
        delay: Long
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "alpha", start, end).apply {
            this.interpolator = LinearInterpolator()
            this.duration = duration
            this.startDelay = delay
        }
    }

    private fun translationYAnimator(
        view: View,
        start: Float,
        end: Float,
        duration: Long,
        delay: Long
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "translationY", start, end).apply {
            this.interpolator = LinearInterpolator()
            this.startDelay = delay
            this.duration = duration
        }
    }

    private fun propertyAnimator(
        view: View,
        property: String,
        start: Float,
        end: Float,
        duration: Long,
        delay: Long
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, property, start, end).apply {
            this.interpolator = LinearInterpolator()
            this.startDelay = delay
            this.duration = duration
        }
    }

}
