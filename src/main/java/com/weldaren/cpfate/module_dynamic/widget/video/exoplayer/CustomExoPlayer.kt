/*
 * Adds a setter that stores a prebuilt ExoPlayer MediaSource into ExoMediaPlayer's inherited
 * mMediaSource field.
 */
package com.weldaren.cpfate.module_dynamic.widget.video.exoplayer

import android.content.Context
import com.google.android.exoplayer2.source.MediaSource
import xyz.doikki.videoplayer.exo.ExoMediaPlayer

class CustomExoPlayer(context: Context) : ExoMediaPlayer(context){
    fun setMediaSource(dataSource: MediaSource){
        this.mMediaSource = dataSource
    }
}
