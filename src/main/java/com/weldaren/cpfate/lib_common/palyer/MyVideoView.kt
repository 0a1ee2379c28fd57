/*
 * A video view that plays through CustomIjkMediaPlayer, whose factory is set at construction, and
 * lets callers swap the player container's background for a drawable resource.
 */
package com.weldaren.cpfate.lib_common.palyer

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes

import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * VideoView 拓展，可以更改 FrameLayout 背景色
 */
class MyVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseVideoView<CustomIjkMediaPlayer>(context, attrs) {

    init {
        // Set during construction, so it is in place before any caller can start playback.
        setPlayerFactory(CustomIjkMediaPlayerFactory)
    }

    fun setBgResource(@DrawableRes resId: Int) {
        mPlayerContainer.setBackgroundResource(resId)
    }
}
