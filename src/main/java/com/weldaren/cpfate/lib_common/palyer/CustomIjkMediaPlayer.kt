package com.weldaren.cpfate.lib_common.palyer

import android.content.Context

import xyz.doikki.videoplayer.exo.ExoMediaPlayer
import xyz.doikki.videoplayer.player.PlayerFactory

/**
 * The player behind MyVideoView and IjkVideoView. ijkplayer is not served here, so it plays
 * through DKPlayer's ExoPlayer backend.
 */
class CustomIjkMediaPlayer(context: Context) : ExoMediaPlayer(context)

/**
 * Gives a video view a CustomIjkMediaPlayer, whatever factory the global VideoViewConfig names.
 */
object CustomIjkMediaPlayerFactory : PlayerFactory<CustomIjkMediaPlayer>() {
    override fun createPlayer(context: Context): CustomIjkMediaPlayer = CustomIjkMediaPlayer(context)
}
