/*
 * Turns a full-screen video overlay into a tap surface and a progress bar for a player from the
 * xyz.doikki library. Touches are classified in onTouchEvent: a single tap toggles playback after
 * a 400 ms delay through the main-thread handler, and a second tap inside that window cancels the
 * toggle and plays a floating heart animation instead. The player pushes state through
 * onPlayStateChanged, onPlayerStateChanged and setProgress, which drive the thumbnail, play icon
 * and seek bar. Dragging the seek bar stops progress updates until release, then seeks. attach
 * must run before any touch or player callback, because controlWrapper is lateinit.
 */
package com.weldaren.cpfate.module_dynamic.widget.video.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicLayoutTiktokControllerBinding
import kotlin.math.absoluteValue
import kotlin.random.Random
import me.jessyan.autosize.utils.AutoSizeUtils
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * 抖音风格的视频控制组件
 *
 * 单击切换播放/暂停， 双击显示点赞动画， 底部进度条显示播放与缓冲进度
 */
class TiktokControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    IControlComponent,
    SeekBar.OnSeekBarChangeListener {

    private var binding: ModuleDynamicLayoutTiktokControllerBinding

    /**
     * Set only by attach; any touch that reaches the handler, and any player callback, throws
     * UninitializedPropertyAccessException until then.
     */
    private lateinit var controlWrapper: ControlWrapper

    //拖动进度条时是否正在拖动
    private var tracking = false

    /**
     * Read once in init from ViewConfiguration; only decides whether ACTION_UP also calls
     * performClick.
     */
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    private var rawX = 0f
    private var rawY = 0f
    /**
     * Becomes true once a move strays more than 5 px on either axis from the down point; a moved
     * gesture never counts as a tap.
     */
    private var moved = false

    /**
     * Both times start at 0, so the first tap's interval is the whole current epoch time and can
     * never pass for a double tap.
     */
    private var previousTapTime: Long = 0L
    private var lastTapTime: Long = 0L
    private var doubleTapListener: (() -> Unit)? = null

    /**
     * One angle is picked at random for each heart, so the heart is tilted by up to 35 degrees
     * either way.
     */
    private val rotationAngles = floatArrayOf(-35f, -25f, 0f, 25f, 35f)
    private val doubleTapTimeout = 400L
    private val tapMessage = 18

    // 单击后延迟切换播放状态，若在间隔内再次点击则视为双击并取消
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so togglePlay is called on the UI thread 400 ms after a tap
        // that no second tap cancelled.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                tapMessage -> controlWrapper.togglePlay()
            }
            super.handleMessage(msg)
        }
    }

    fun setOnDoubleTap(onDoubleTap: () -> Unit) {
        this.doubleTapListener = onDoubleTap
    }

    init {
        binding = ModuleDynamicLayoutTiktokControllerBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.module_dynamic_layout_tiktok_controller, this, true)
        )
        binding.seekBar.setOnSeekBarChangeListener(this)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }


    /**
     * Returning true for every action keeps this view receiving MOVE and UP for the whole gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                moved = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.x - downX > 5 || event.x - downX < -5 || event.y - downY > 5 || event.y - downY < -5) {
                    rawX = event.rawX
                    rawY = event.rawY
                    moved = true
                }
            }

            MotionEvent.ACTION_UP -> {
                if (!moved) {
                    // The toggle is queued before the double-tap check, so a second tap cancels
                    // its own message and the one from the first tap. Only the last two tap times
                    // are compared, so a third quick tap also counts as a double tap.
                    handler.sendEmptyMessageDelayed(tapMessage, doubleTapTimeout)
                    previousTapTime = lastTapTime
                    lastTapTime = System.currentTimeMillis()
                    // Example: taps at 1000 and 1300 ms give 300 < 400, a double tap; taps at 1000
                    // and 1500 ms leave both toggles queued.
                    if (lastTapTime - previousTapTime < doubleTapTimeout) {
                        setDoubleTapEvent(event)
                        doubleTapListener?.invoke()
                        handler.removeMessages(tapMessage)
                    }
                }
                // This check uses touchSlop rather than the 5 px rule above, and it runs whether
                // or not a tap was handled.
                val x = event.x.toInt()
                val y = event.y.toInt()
                val deltaX = (x - downX).absoluteValue
                val deltaY = (y - downY).absoluteValue
                if (deltaX < touchSlop && deltaY < touchSlop) {
                    performClick()
                }
            }
        }
        return true
    }

    /**
     * Adds a 100 dp heart near the touch point and runs every animator at once, with start delays
     * for the timing. For the first 100 ms it shrinks from 2x to 0.9x and fades in, then settles
     * to 1x at 150 to 200 ms. From 400 ms it rises 600 px, fades out by 700 ms and grows to 3x by
     * 1200 ms.
     */
    private fun setDoubleTapEvent(event: MotionEvent) {
        val imageView = ImageView(context)
        val layoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.dp2px(context, 100f),
            AutoSizeUtils.dp2px(context, 100f)
        )
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // The margins are raw pixels while the size is in dp, so where the heart lands relative to
        // the finger depends on screen density.
        layoutParams.leftMargin = (event.x - 150).toInt()
        layoutParams.topMargin = (event.y - 230).toInt()
        imageView.setImageDrawable(
            resources.getDrawable(
                R.drawable.img_affections,
                null
            )
        )
        imageView.layoutParams = layoutParams
        addView(imageView)
        val animatorSet = AnimatorSet()
        animatorSet.play(
            createPropertyAnimator(imageView, "scaleX", 2f, 0.9f, 100, 0)
        ).with(
            createPropertyAnimator(imageView, "scaleY", 2f, 0.9f, 100, 0)
        ).with(createRotationAnimator(imageView, 0, 0, rotationAngles[Random.nextInt(rotationAngles.size)]))
            .with(
                createAlphaAnimator(imageView, 0f, 1f, 100, 0)
            ).with(
                createPropertyAnimator(imageView, "scaleX", 0.9f, 1f, 50, 150)
            ).with(
                createPropertyAnimator(imageView, "scaleY", 0.9f, 1f, 50, 150)
            ).with(
                createTranslationYAnimator(imageView, 0f, -600f, 800, 400)
            ).with(
                createAlphaAnimator(imageView, 1f, 0f, 300, 400)
            ).with(
                createPropertyAnimator(imageView, "scaleX", 1f, 3f, 700, 400)
            ).with(
                createPropertyAnimator(imageView, "scaleY", 1f, 3f, 700, 400)
            )
        animatorSet.start()
        // The listener is added after start, but the set only ends about 1200 ms later, so it is
        // in place when the heart view is removed.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                removeViewInLayout(imageView)
            }
        })


    }

    /**
     * With a duration of 0 and one angle, the view jumps straight to that rotation; the identity
     * interpolator maps time to progress one to one.
     */
    private fun createRotationAnimator(
        view: View,
        duration: Long,
        startDelay: Long,
        vararg angles: Float
    ) = ObjectAnimator.ofFloat(view, "rotation", *angles).apply {
        this.duration = duration
        this.startDelay = startDelay
        this.interpolator = TimeInterpolator { it }
    }

    private fun createAlphaAnimator(
        view: View,
        startValue: Float,
        endValue: Float,
        duration: Long,
        startDelay: Long
    ) =
        ObjectAnimator.ofFloat(view, "alpha", startValue, endValue)
            .apply {
                interpolator = LinearInterpolator()
                this.duration = duration
                this.startDelay = startDelay
            }

    private fun createTranslationYAnimator(
        view: View,
        startValue: Float,
        endValue: Float,
        duration: Long,
        startDelay: Long
    ) =
        ObjectAnimator.ofFloat(view, "translationY", startValue, endValue)
            .apply {
                interpolator = LinearInterpolator()
                this.startDelay = startDelay
                this.duration = duration
            }

    private fun createPropertyAnimator(
        view: View,
        propertyName: String,
        startValue: Float,
        endValue: Float,
        duration: Long,
        startDelay: Long
    ) =
        ObjectAnimator.ofFloat(view, propertyName, startValue, endValue)
            .apply {
                interpolator = LinearInterpolator()
                this.startDelay = startDelay
                this.duration = duration
            }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    /**
     * Idle and completed show the thumbnail and clear both bars. Playing hides the thumbnail and
     * the play icon and restarts progress polling. Paused shows the play icon. Buffering pauses
     * polling until buffered resumes it.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_IDLE, VideoView.STATE_PLAYBACK_COMPLETED -> {
                binding.thumbImage.visibility = View.VISIBLE
                binding.seekBar.progress = 0
                binding.seekBar.secondaryProgress = 0
            }

            VideoView.STATE_PLAYING -> {
                binding.videoPlayer.visibility = View.GONE
                binding.thumbImage.visibility = View.GONE
                controlWrapper.startProgress()
            }

            VideoView.STATE_PAUSED -> {
                binding.thumbImage.visibility = View.GONE
                binding.videoPlayer.visibility = View.VISIBLE
            }

            VideoView.STATE_BUFFERING -> {
                controlWrapper.stopProgress()
            }

            VideoView.STATE_BUFFERED -> {
                controlWrapper.startProgress()
            }
        }
    }

    /**
     * On a cutout screen, padding on the cutout side keeps the bar clear of the notch: left for
     * landscape, right for reverse landscape, none for portrait. Other orientations leave padding
     * unchanged.
     */
    override fun onPlayerStateChanged(playerState: Int) {
        val activity = PlayerUtils.scanForActivity(context)
        activity?.let {
            if (controlWrapper.hasCutout()) {
                // 对于刘海屏的处理
                val orientation = it.requestedOrientation
                val cutoutHeight = controlWrapper.cutoutHeight
                when (orientation) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> binding.seekBar.setPadding(
                        cutoutHeight,
                        0,
                        0,
                        0
                    )

                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> binding.seekBar.setPadding(
                        0,
                        0,
                        0,
                        0
                    )

                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> binding.seekBar.setPadding(
                        0,
                        0,
                        cutoutHeight,
                        0
                    )
                }
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {
        // Scales the position into the bar's range in Double. With a max of 1000, position 2500 of
        // duration 10000 gives 250. A duration and position both 0 give NaN, which toInt turns
        // into 0.
        val pos = (1.0 * position / duration * binding.seekBar.max).toInt()
        binding.seekBar.progress = pos

        val percent = controlWrapper.bufferedPercentage
        // A buffer at 95% or more fills the secondary bar completely; below that, 60% becomes 600.
        if (percent >= 95) {
            binding.seekBar.secondaryProgress = binding.seekBar.max
        } else {
            //从Java源码里得知secondaryProgress是（0, max）之间的一个值
            binding.seekBar.secondaryProgress = percent * 10
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    /**
     * Polling is stopped so that setProgress doesn't move the thumb while the user drags it.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        tracking = true
        controlWrapper.stopProgress()
        //不自动隐藏
        controlWrapper.stopFadeOut()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val duration = controlWrapper.duration
        // Multiplying before dividing keeps integer precision: a duration of 60000, progress 500
        // and max 1000 give 30000.
        val newPosition = duration * seekBar!!.progress / binding.seekBar.max
        controlWrapper.seekTo(newPosition)
        tracking = false
        // Polling resumes only after the seek request, so the bar continues from the new position.
        controlWrapper.startProgress()
        //自动隐藏
        controlWrapper.startFadeOut()
    }
}
