/*
 * Shows a short burst animation of the img_affections drawable where the user double-taps this
 * ConstraintLayout, then reports the double tap through a callback. Every touch event that reaches
 * onTouchEvent counts as a tap, whatever its action, and its uptime is pushed into a two-slot
 * history. When the older slot is within 500 ms of now, an ImageView is added near the touch point
 * and animated by one AnimatorSet built from the private animator helpers. The image is removed
 * when that set ends, and the callback from setOnDoubleTap then runs if one was given.
 */
package com.weldaren.cpfate.module_dynamic.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldaren.cpfate.module_dynamic.R
import kotlin.random.Random
import me.jessyan.autosize.utils.AutoSizeUtils

class AffectionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    // 用来记录, 双击过的时间
    private val tapTimes = LongArray(2)

    /**
     * Runs after each detected double tap. While it is null, the animation still plays.
     */
    private var doubleTapListener: (() -> Unit)? = null

    /**
     * Rotation angles, in degrees, from which the shown image's tilt is picked.
     */
    private var rotationOffsets = floatArrayOf(-35f, -25f, 0f, 25f, 35f)

    fun setOnDoubleTap(onDoubleTap: () -> Unit) {
        doubleTapListener = onDoubleTap
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Shift the older entry out before storing the new time. Example: events at 1000 and 1300
        // ms leave [1000, 1300], and 1000 >= 1300 - 500, so the effect plays. A third event at
        // 1500 leaves [1300, 1500] and plays it again.
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.size - 1)
        tapTimes[tapTimes.size - 1] = SystemClock.uptimeMillis()
        if (tapTimes[0] >= SystemClock.uptimeMillis() - 500) {
            val imageView = ImageView(context)
            val layoutParams = LayoutParams(
                AutoSizeUtils.dp2px(context, 100f),
                AutoSizeUtils.dp2px(context, 100f)
            )
            // 相对左上角开始,确定动画的位置
            layoutParams.leftToLeft = 0
            layoutParams.topToTop = 0
            // The margins are raw pixel offsets from the touch point, while the image size is 100
            // dp. Where the image sits relative to the finger therefore changes with screen
            // density.
            layoutParams.leftMargin = (event.x - 150f).toInt()
            layoutParams.topMargin = (event.y - 230f).toInt()
            imageView.setImageDrawable(resources.getDrawable(R.drawable.img_affections, null))
            imageView.layoutParams = layoutParams
            addView(imageView)

            // All animators join one set and start together, and start delays stage them. From 0
            // to 100 ms the image scales from 2 to 0.9 and fades in, and from 150 to 200 ms it
            // settles to 1. From 400 ms it rises 600 px over 800 ms, fades out over 300 ms and
            // grows from 1 to 3 over 700 ms. nextInt(4) returns 0 to 3, so the tilt is -35, -25, 0
            // or 25 degrees, applied at once because its duration is 0.
            val set = AnimatorSet()
            set
                .play(
                    propertyAnimator(
                        imageView,
                        "scaleX",
                        2f,
                        0.9f,
                        100,
                        0
                    )
                )
                .with(
                    propertyAnimator(
                        imageView,
                        "scaleY",
                        2f,
                        0.9f,
                        100,
                        0
                    )
                )
                .with(
                    rotationAnimator(
                        imageView,
                        0, 0,
                        rotationOffsets[Random.nextInt(4)]
                    )
                )
                .with(alphaAnimator(imageView, 0f, 1f, 100, 0))

                .with(
                    propertyAnimator(
                        imageView,
                        "scaleX",
                        0.9f,
                        1f,
                        50,
                        150
                    )
                )
                .with(
                    propertyAnimator(
                        imageView,
                        "scaleY",
                        0.9f,
                        1f,
                        50,
                        150
                    )
                )
                .with(
                    translationYAnimator(
                        imageView,
                        0f, -600f,
                        800, 400
                    )
                )
                .with(alphaAnimator(imageView, 1f, 0f, 300, 400))

                .with(propertyAnimator(imageView, "scaleX", 1f, 3f, 700, 400))
                .with(propertyAnimator(imageView, "scaleY", 1f, 3f, 700, 400))
            set.start()
            // The listener is added after start, but the set runs for about 1200 ms, so its end is
            // still observed. removeViewInLayout detaches the image without requesting a new
            // layout.
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    removeViewInLayout(imageView)
                }
            })
            doubleTapListener?.invoke()
        }
        // The event still goes to ConstraintLayout, so whether later events of the same gesture
        // reach this method depends on what super returns.
        return super.onTouchEvent(event)
    }

    private fun rotationAnimator(
        view: View,
        duration: Long,
        delay: Long,
        vararg values: Float
    ): ObjectAnimator {
        // Given a single value, ObjectAnimator animates from the view's current rotation to that
        // value. The lambda interpolator returns its input, which makes it behave as a linear one.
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

    /**
     * Generic float animator, used here for scaleX and scaleY. The property name must match a
     * float setter on the view.
     */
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
