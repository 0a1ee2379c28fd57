/*
 * Wraps one VideoView for a screen: initVideoView builds the player with error and completion
 * overlays plus a caller component, and lifecycle events then pause, resume or release it. The
 * observer is registered in init when an owner is passed, or later via bindLifeCycle. Without
 * either, the caller must call pause and release itself.
 */
package com.weldaren.cpfate.lib_common.utils

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.weldaren.cpfate.lib_common.widget.CustomVideoController

import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

class VideoPlayHelper(
    val context: Context,
    var autoPlay: Boolean = false,
    var lifecycleOwner: LifecycleOwner? = null
) : LifecycleEventObserver {
    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    fun bindLifeCycle(lifecycleOwner: LifecycleOwner){
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle?.addObserver(this)
    }

    private var videoView: VideoView? = null
    fun initVideoView(
        url: String,
        controlComponent: IControlComponent,
        videoParent: ViewGroup,
        config: (VideoView.() -> Unit)? = null
    ) {

        // Each call replaces the field with a new view, so views from earlier calls are no longer
        // reached by play, pause, release or lifecycle events.
        videoView = VideoView(context)

        val controller = CustomVideoController(context)

        val errorView = ErrorView(controller.context)
        val completeView = CompleteView(controller.context)

        controller.addControlComponent(errorView)
        controller.addControlComponent(completeView)

        controller.setEnableOrientation(false)
        controller.addControlComponent(controlComponent, true)

        videoView?.setVideoController(controller)

        videoView?.setUrl(url)

        // The config block runs after the controller and url are set and before the view is
        // attached, so it can override either.
        if (config != null) videoView?.config()

        // Index 0 places the video beneath the parent's other children.
        videoParent.addView(videoView, 0)


        if (autoPlay) videoView?.start()
    }

    fun release() {
        videoView?.release()
    }

    fun play() {
        videoView?.start()
    }

    fun pause() {
        videoView?.run {
            if (isPlaying)
                pause()
        }
    }


    fun onBackPressed(): Boolean {
        return videoView?.onBackPressed() ?: false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            videoView?.pause()
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            videoView?.release()
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            videoView?.resume()
            // With autoPlay, start is also called on each ON_RESUME.
            if (autoPlay) videoView?.start()
        }
    }


}
