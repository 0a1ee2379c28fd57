/*
 * A control overlay that joins the player's controller as an IControlComponent: it inflates its
 * layout, keeps the ControlWrapper passed to attach, and responds to play-state callbacks by
 * showing or hiding the thumbnail and the videoPlayer view. Taps toggle playback. onTouchEvent
 * claims the gesture on down, and on up it calls performClick only if the finger stayed within the
 * touch slop, which runs the click listener set in the constructor. Until attach is called the
 * wrapper is null, so taps do nothing. Progress, lock and player-state callbacks only log.
 */
package com.weldaren.cpfate.module_dynamic.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicLayoutDynamicTiktokPlayerBinding
import kotlin.math.abs
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * 抖音风格的视频播放组件
 */
@Deprecated("使用TiktokControlView")
class TikTokPlayerView :
    ConstraintLayout,
    IControlComponent {
    private lateinit var binding: ModuleDynamicLayoutDynamicTiktokPlayerBinding
    /**
     * Null until attach, and every use goes through ?., so a tap before attach is silently
     * ignored.
     */
    private var controlWrapper: ControlWrapper? = null
    /**
     * Down position in view-local pixels, truncated to Int, compared against the up position in
     * onTouchEvent.
     */
    private var downX = 0
    private var downY = 0
    /**
     * Scaled system touch slop in pixels; a movement smaller than this on both axes counts as a
     * tap.
     */
    private var touchSlop = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with this as root attaches the layout's children to this view and returns this
        // view itself, so the binding and the click listener below both target this layout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.module_dynamic_layout_dynamic_tiktok_player, this)
        binding = ModuleDynamicLayoutDynamicTiktokPlayerBinding.bind(view)
        // Reached through performClick in onTouchEvent.
        view.setOnClickListener { controlWrapper?.togglePlay() }
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // 播放器错误
            VideoView.STATE_ERROR -> {
                showToast(resources.getString(xyz.doikki.videocontroller.R.string.dkplayer_error_message))
            }

            // 播放器开始播放
            VideoView.STATE_PLAYING -> {
                // When playback starts, both the thumbnail and the videoPlayer view are hidden.
                binding.videoPlayer.visibility = GONE
                binding.thumbImage.visibility = GONE
            }
            VideoView.STATE_IDLE -> {
                binding.thumbImage.visibility = VISIBLE
            }
            // Pause is the reverse of playing: the thumbnail stays hidden and videoPlayer is shown
            // again.
            VideoView.STATE_PAUSED -> {
                binding.thumbImage.visibility = GONE
                binding.videoPlayer.visibility = VISIBLE
            }
            else -> {
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        LogUtils.d("playerState:$playerState")
    }

    /**
     * 设置播放进度
     * @param duration 视频总时长
     * @param position 视频当前时长
     */
    override fun setProgress(duration: Int, position: Int) {
        LogUtils.d("duration:$duration,position:$position")
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        LogUtils.d("isLock:$isLocked")
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
                // Returning true on down is what keeps the later move and up events coming to this
                // view.
                return true
            }

            // 抬起时位移小于 touchSlop 视为点击
            MotionEvent.ACTION_UP -> {
                val upX = event.x.toInt()
                val upY = event.y.toInt()
                // Example with touchSlop 8: down (100,200), up (105,203) gives 5 and 3, both under
                // 8, so it is a click; up at (110,200) gives 10, so there is no click.
                if (abs(upX - downX) < touchSlop &&
                    abs(upY - downY) < touchSlop
                ) {
                    performClick()
                }
            }

            else -> {
            }
        }
        // Up and every other action report the event as not consumed.
        return false
    }
}
