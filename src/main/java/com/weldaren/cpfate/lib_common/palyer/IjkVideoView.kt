package com.weldaren.cpfate.lib_common.palyer

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes

import xyz.doikki.videoplayer.player.VideoView

/**
 * A VideoView (so VideoViewManager can hold it) that plays through CustomIjkMediaPlayer.
 */
class IjkVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    init {
        setPlayerFactory(CustomIjkMediaPlayerFactory)
    }

    /**
     * Applies the drawable to the inner player container, not to this view itself.
     */
    fun setBgResource(@DrawableRes resId: Int) {
        mPlayerContainer.setBackgroundResource(resId)
    }
}
