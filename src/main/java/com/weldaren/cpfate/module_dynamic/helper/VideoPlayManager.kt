/*
 * Plays videos one at a time in a single reused, looping VideoView driven by a TikTokController.
 * Call setupPlayer before play so the render factory and controller are in place. Each play call
 * first releases the view and detaches it from its current parent. It then resolves the URL
 * through PreloadManager, attaches the given control component, and inserts the view at the back
 * of the container before starting it. When a LifecycleOwner is passed, resume and pause events
 * drive the player, and destroy releases both the player and the preload cache.
 */
package com.weldaren.cpfate.module_dynamic.helper

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.weldaren.cpfate.module_dynamic.videocache.PreloadManager
import com.weldaren.cpfate.module_dynamic.widget.video.component.TiktokControlView
import com.weldaren.cpfate.module_dynamic.widget.video.controller.TikTokController
import com.weldaren.cpfate.module_dynamic.widget.video.reflect.PlayerReflector
import com.weldaren.cpfate.module_dynamic.widget.video.render.DecoratedRenderViewFactory
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.VideoView

class VideoPlayManager(val context: Context, lifecycleOwner: LifecycleOwner? = null) :
    LifecycleEventObserver {

    /**
     * Lazy, so the one VideoView is built on first use and then shared by every later play call.
     */
    private val videoView by lazy { VideoView(context) }
    private val controller by lazy {
        TikTokController(context)
    }
    /**
     * Used with safe calls: if this is null, play passes a null URL to setUrl and the preload
     * calls do nothing.
     */
    private val preloadManager by lazy { PreloadManager.get(context) }

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun setupPlayer() {
        videoView.apply {
            setLooping(true)
            setRenderViewFactory(DecoratedRenderViewFactory.create())
            setVideoController(controller)
        }
    }

    fun play(path: String, containerView: FrameLayout, tikTokView: TiktokControlView) {
        release2()
        var path1 = preloadManager?.getPlayUrl(path)
        videoView.setUrl(path1)
        controller.addControlComponent(tikTokView, true)
        // Index 0 places the video under the container's other children, such as overlay views.
        containerView.addView(videoView, 0)
        videoView.start()
    }

    fun release2() {
        videoView.release()
        // Runs at the start of play, so the single view is stopped and freed from its old
        // container before it is added to the new one.
        PlayerReflector.detachFromParent(videoView)
    }

    fun pausePreload(position: Int, isReverse: Boolean) {
        preloadManager?.pausePreload(position, isReverse)
    }

    fun resumePreload(position: Int, isReverse: Boolean) {
        preloadManager?.resumePreload(position, isReverse)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            videoView.resume()
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            videoView.pause()
        }
        // Destroy releases the player and then the shared preload manager, so playback and caching
        // both stop with the owner.
        if (event == Lifecycle.Event.ON_DESTROY) {
            videoView.release()
            preloadManager?.release()
        }
    }


}
