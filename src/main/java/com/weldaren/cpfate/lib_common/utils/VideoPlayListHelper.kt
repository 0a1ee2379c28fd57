/*
 * Plays list-item videos in one reused MyVideoView that moves from cell to cell, with playback
 * tied to a lifecycle. The constructor registers the helper as a lifecycle observer, and
 * onStateChanged keeps lifecycleState, which both play entry points check before doing anything.
 * initVideoView must run before play or videoPlay, because the view and controller are created
 * there. mCurrentPlayPosition records which item holds the view: the same position resumes, a
 * different one releases and reattaches, and releasing or going idle resets it to -1.
 */
package com.weldaren.cpfate.lib_common.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.extend.removeFromParent
import com.weldaren.cpfate.lib_common.palyer.MyVideoView
import com.weldaren.cpfate.lib_common.widget.CustomVideoController
import com.weldaren.cpfate.lib_core.base.BaseApp
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class VideoPlayListHelper(
    val activity: Activity,
    var autoPlay: Boolean = false,
    var lifecycleOwner: LifecycleOwner,
    var isLooping:Boolean = false
) : LifecycleEventObserver {

    private var videoView: MyVideoView? = null
    /**
     * -1 means no list item currently holds the video view; any other value is the position passed
     * to the last successful start.
     */
    private var mCurrentPlayPosition = -1
    private lateinit var controller: CustomVideoController

    // 0 = resumed, 1 = paused, 2 = destroyed, -1 = not yet resumed
    private var lifecycleState = -1

    init {
        // Because registration happens here, lifecycleState stays -1 until the first ON_RESUME,
        // and until then both play methods return without doing anything.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun initVideoView() {
        // A repeated call keeps the existing view but builds a new controller and new components
        // for it.
        if (videoView == null) {
            videoView = MyVideoView(activity)
        }
        videoView?.setBgResource(R.drawable.shape_bg_corner9_000000)

        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // Once the player goes idle the view is detached and the position cleared, so
                    // replaying the same position later loads it again rather than resuming.
                    VideoView.STATE_IDLE -> {
                        videoView?.removeFromParent()
                        mCurrentPlayPosition = -1
                    }
                }
            }
        })

        controller = CustomVideoController(activity)

        // 设置错误页面
        val errorView = ErrorView(activity)

        controller.addControlComponent(errorView)

        // 设置播放完成页面
        val completeView = CompleteView(activity)
        // Setting the background resource to 0 removes the completion overlay's background, and
        // making the overlay not clickable leaves touches unconsumed.
        completeView.findViewById<FrameLayout>(xyz.doikki.videocontroller.R.id.complete_container).setBackgroundResource(0)
        completeView.setClickable(false)
        controller.addControlComponent(completeView)

        // 设置是否禁用播放视频时屏幕自动旋转
        controller.setEnableOrientation(false)

        videoView?.apply {
            setVideoController(controller)
            setLooping(this@VideoPlayListHelper.isLooping)
            addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {
                    // Every player state other than full screen sends the activity back to
                    // portrait.
                    if (VideoView.PLAYER_FULL_SCREEN != playerState) {
                        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        }
                    }
                }


                override fun onPlayStateChanged(playState: Int) {
                }
            })

        }
    }

    fun releaseVideoView() {
        videoView?.apply {
            release()
            removeFromParent()
            if (isFullScreen) {
                stopFullScreen()
            }
            // This resets orientation only when it is not already portrait. UNSPECIFIED hands
            // orientation back to the system.
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            }
            // This runs inside apply, so the position is cleared only when a view exists.
            mCurrentPlayPosition = -1
        }
    }

    fun release() {
        // Unlike releaseVideoView, this leaves the view attached to its parent and keeps
        // mCurrentPlayPosition.
        lifecycleOwner.lifecycle.removeObserver(this)
        videoView?.release()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        LogUtils.d("video fragment lifecycle:" + event)
        if (event === Lifecycle.Event.ON_PAUSE) {
            videoView?.pause()
            lifecycleState = 1
        }
        if (event === Lifecycle.Event.ON_DESTROY) {
            releaseVideoView()
            lifecycleState = 2
        }

        if (event === Lifecycle.Event.ON_RESUME) {
            videoView?.resume()
            lifecycleState = 0
        }
    }


    fun pauseVideoView() {
        videoView?.pause()
    }

    fun videoPlay(
        position: Int,
        videoPath: String,
        flVideo: FrameLayout,
        dynamicVideo: PrepareView
    ) {

        try {
            // Before the first resume (-1), or after a pause (1) or destroy (2), the request is
            // ignored.
            if (lifecycleState != 0) {
                return
            }

            // Asking again for the item that already holds the view resumes it in place.
            if (mCurrentPlayPosition == position) {
                videoView?.resume()
                return
            }
            if (mCurrentPlayPosition != -1) {
                releaseVideoView()
            }
            videoView?.apply {
                // With an empty path nothing is attached, so the position keeps its earlier value,
                // which is -1 after a release.
                if (videoPath.isNotEmpty()) {
                    setUrl(ProxyVideoCacheManager.getProxy(BaseApp.sApp).getProxyUrl(videoPath))
                    controller.addControlComponent(dynamicVideo, true)

                    removeFromParent()

                    // Index 0 places the video beneath the cell's other children.
                    flVideo.addView(videoView, 0)
                    start()

                    mCurrentPlayPosition = position
                }
            }



        } catch (e: Exception) {

            e.printStackTrace()
        }


    }

    /**
     * This matches videoPlay step for step, except that the proxy is looked up with the activity
     * instead of BaseApp.sApp.
     */
    fun play(
        position: Int,
        videoPath: String,
        flVideo: FrameLayout,
        dynamicVideo: PrepareView
    ) {

        try {
            if (lifecycleState != 0) {
                return
            }

            if (mCurrentPlayPosition == position) {
                videoView?.resume()
                return
            }
            if (mCurrentPlayPosition != -1) {
                releaseVideoView()
            }
            videoView?.apply {
                if (videoPath.isNotEmpty()) {
                    setUrl(ProxyVideoCacheManager.getProxy(activity).getProxyUrl(videoPath))
                    controller.addControlComponent(dynamicVideo, true)

                    removeFromParent()

                    flVideo.addView(videoView, 0)
                    start()

                    mCurrentPlayPosition = position
                }
            }

        } catch (e: Exception) {

            e.printStackTrace()
        }


    }

    fun back(): Boolean {
        // This returns false when initVideoView has not created a view.
        return videoView?.onBackPressed() ?: false
    }

}
