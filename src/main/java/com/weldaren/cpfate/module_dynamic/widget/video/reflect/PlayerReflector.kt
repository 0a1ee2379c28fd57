/*
 * Reflection helpers that read private fields of the player library. getPlayerFromWrapper reads
 * the wrapper's mPlayerControl and, if it is a VideoView, hands it to getPlayerFactory, which
 * reads mPlayerFactory. Both catch any exception, print its stack trace and return null.
 * detachFromParent and getStateName are small standalone view and logging helpers.
 */
package com.weldaren.cpfate.module_dynamic.widget.video.reflect

import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.player.VideoView

/**
 * 反射工具
 */
object PlayerReflector {
    /**
     * 从ControlWrapper中获取PlayerFactory
     */
    fun getPlayerFromWrapper(controlWrapper: ControlWrapper): Any? {
        val clazz = controlWrapper.javaClass
        try {
            // getDeclaredField searches only the runtime class itself, so the field must be
            // declared on that exact class or the catch returns null.
            val mPlayerControl = clazz.getDeclaredField("mPlayerControl")
            mPlayerControl.isAccessible = true
            val o = mPlayerControl.get(controlWrapper)
            // A control that is not a VideoView falls through to null.
            if (o is VideoView) {
                val videoView: VideoView = o as VideoView
                return getPlayerFactory((videoView))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取视频底层封装
     */
    fun getPlayerFactory(videoView: VideoView): Any? {
        val clazz = videoView.javaClass
        var o: Any? = null
        try {
            val mPlayerFactory = clazz.getDeclaredField("mPlayerFactory")
            mPlayerFactory.isAccessible = true
            // Indexing a Field is Field.get on videoView.
            o = mPlayerFactory[videoView]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return o
    }

    /**
     * 解除当前View和父容器的链接
     */
    fun detachFromParent(view: View?) {
        if (view == null) return
        val parent = view.parent
        // A null view or a parent that is not a FrameLayout is left untouched.
        if (parent is FrameLayout) {
            parent.removeView(view)
        }
    }
    fun getStateName(state: Int): String {
        var stateStr = "idle"
        // An unknown state maps to "idle". For example, STATE_PLAYING yields "playState: playing".
        stateStr = when (state) {
            VideoView.STATE_IDLE -> "idle"
            VideoView.STATE_ERROR -> "error"
            VideoView.STATE_PREPARED -> "prepared"
            VideoView.STATE_PREPARING -> "preparing"
            VideoView.STATE_PAUSED -> "pause"
            VideoView.STATE_PLAYING -> "playing"
            VideoView.STATE_BUFFERED -> "buffered"
            VideoView.STATE_BUFFERING -> "buffering"
            VideoView.STATE_PLAYBACK_COMPLETED -> "playback completed"
            else -> "idle"
        }
        return String.format("playState: %s", stateStr)
    }
}
