package com.weldaren.cpfate.module_dynamic.widget.video.controller

import android.content.Context
import xyz.doikki.videoplayer.controller.BaseVideoController

/**
 * Controller of the full-screen video feed. It has no layout of its own: the per-item
 * TiktokControlView is added as its control component and handles taps, progress and the cover.
 */
class TikTokController(context: Context) : BaseVideoController(context) {

    override fun getLayoutId(): Int = 0
}
