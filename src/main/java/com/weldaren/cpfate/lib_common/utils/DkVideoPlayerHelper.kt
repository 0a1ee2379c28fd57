/*
 * Manages one IjkVideoView that moves between FrameLayouts, playing one list item at a time and
 * following a lifecycle owner. The constructor registers the helper as an observer and builds the
 * view and its controller. videoPlay proxies the URL, attaches the view to the given container and
 * starts it, while lifecycle events pause, resume or release it. mCurPos holds the playing
 * position and returns to -1 on release or when playback goes idle.
 */
package com.weldaren.cpfate.lib_common.utils

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.extend.removeFromParent
import com.weldaren.cpfate.lib_common.palyer.IjkVideoView
import com.weldaren.cpfate.lib_common.widget.CustomVideoController
import com.weldaren.cpfate.lib_core.base.BaseApp
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class DkVideoPlayerHelper(
    val activity: Activity,
    var autoPlay: Boolean = false,
    var lifecycleOwner: LifecycleOwner,
    var isLooping: Boolean = false
) : LifecycleEventObserver {
    // 播放器
    private var videoView: IjkVideoView? = null
    //控制器
    private lateinit var controller: CustomVideoController

    // 当前播放数据的index
    private var mCurPos = -1

    //标识播放器状态
    private var videoPlayerState: Int = -1
    /**
     * Holds -1 until the first event, then 0 after ON_RESUME, 1 after ON_PAUSE and 2 after
     * ON_DESTROY. Only 0 lets videoPlay start anything.
     */
    private var lifecycleState: Int = -1

    // 初始化
    init {
        // The fields are declared above this block, so their initializers run before addObserver.
        // For an owner that is already resumed, addObserver delivers catch-up events at once,
        // while videoView is still null; the safe calls in onStateChanged tolerate that.
        lifecycleOwner.lifecycle.addObserver(this)
        initVideoView()
    }

    //初始化播放器
    private fun initVideoView() {
        if (videoView == null) {
            videoView = IjkVideoView(activity)
        }
        videoView?.setBgResource(R.drawable.shape_bg_corner9_000000)
        videoView?.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) { }
            override fun onPlayStateChanged(playState: Int) {
                videoPlayerState = playState
                // Going idle detaches the view and clears mCurPos, so the same position can be
                // started again.
                if (videoPlayerState == VideoView.STATE_IDLE) {
                    videoView?.removeFromParent()
                    this@DkVideoPlayerHelper.mCurPos = -1
                }
            }
        })
        // 在这里修改播放器的控制器
        controller = CustomVideoController(activity)
        val errorView = ErrorView(activity) // 自定义错误界面
        val completeView = CompleteView(activity)
        val container = completeView.findViewById<FrameLayout>(xyz.doikki.videocontroller.R.id.complete_container)
        container.setBackgroundResource(0)
        completeView.isClickable = false
        // 更换新的错误布局
        controller.addControlComponent(errorView)
        // 添加新的播放完成布局
        controller.addControlComponent(completeView)
        controller.setEnableOrientation(false)
        videoView?.run {
            setVideoController(controller)
            setLooping(this@DkVideoPlayerHelper.isLooping)
            addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {
                    // Whenever the player is not in full screen, the activity is forced back to
                    // portrait.
                    if (VideoView.PLAYER_FULL_SCREEN != playerState && activity.requestedOrientation != SCREEN_ORIENTATION_PORTRAIT) {
                        activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                    }
                }

                override fun onPlayStateChanged(playState: Int) {}
            })
        }
    }

    //释放播放器
    fun releaseVideoView() {
        videoView?.run {
            // Leaves full screen after release, and returns a non-portrait activity to unspecified
            // orientation. Resetting mCurPos lets the next videoPlay start any position.
            release()
            if (isFullScreen()) {
                stopFullScreen()
            }
            if (activity.requestedOrientation != SCREEN_ORIENTATION_PORTRAIT) {
                activity.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
            }
            mCurPos = -1
        }
    }

    /**
     * 销毁
     *
     */
    fun release2Destroy() {
        // Unlike the ON_DESTROY handling, this also stops further lifecycle callbacks.
        lifecycleOwner.lifecycle.removeObserver(this)
        videoView?.release()
    }

    /**
     * 设置视频播放
     * @param position Int 播放的索引
     * @param videoPath String 视频路径
     * @param flVideo FrameLayout 视频播放添加的FrameLayout
     * @param prepareView PrepareView 准备把预览图
     */
    fun videoPlay(
        position: Int,
        videoPath: String,
        flVideo: FrameLayout,
        prepareView: PrepareView,
    ) {
        try {
            // Returns unless the owner is resumed, and ignores the position already playing; a
            // different playing position is released first.
            if (lifecycleState != 0) return
            // 如果点击的是同一条消息则不处理
            if (mCurPos == position) return
            //如果正在播放视频，则，销毁视频从新播放
            if (mCurPos != -1) {
                releaseVideoView()
            }
            videoView?.run {
                // An empty path does nothing and leaves mCurPos as it is.
                if (videoPath.isNotEmpty()) {
                    // 设置播放地址
                    val proxyUrl =
                        ProxyVideoCacheManager.getProxy(BaseApp.sApp).getProxyUrl(videoPath)
                    LogUtils.d("视频目标url:" + videoPath)
                    LogUtils.d("视频缓存url:" + proxyUrl)
                    setUrl(proxyUrl)
                    // After the prepare view is added, the player is detached from its old
                    // container, because Android rejects adding a view that still has a parent.
                    // Index 0 places it beneath the container's other children.
                    controller.addControlComponent(prepareView, true)
                    // 把播放器添加到FrameLayout中去
                    removeFromParent()
                    // 添加到父布局
                    flVideo.addView(this, 0)
                    // 添加到 VideoViewManager 统一管理
                    VideoViewManager.instance().add(this, "videoDynamicList")
                    // mCurPos is set only after start, so a throw leaves it as the release above
                    // left it.
                    start()
                    //记录当前播放视频的position
                    mCurPos = position
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("视频播放报错了")
        }
    }

    /**
     * 注册点击全屏/取消全屏
     */
    fun setFullScreenListener() {
        // Clicking the controller toggles full screen through its control wrapper. The controller
        // is built in the constructor, so this can be called any time after that.
        controller.setOnClickListener {
            if (!controller.controlWrapper.isFullScreen) {
                controller.controlWrapper.startFullScreen()
            } else {
                controller.controlWrapper.stopFullScreen()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            videoView?.pause()
            lifecycleState = 1
        }
        // Releases the view but keeps the observer registered; release2Destroy does both.
        if (event == Lifecycle.Event.ON_DESTROY) {
            releaseVideoView()
            lifecycleState = 2
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            videoView?.resume()
            lifecycleState = 0
        }
    }
}
