/*
 * A DKVideoPlayer controller that supplies its own layout and shows a loading spinner only while
 * the player is preparing or buffering. initView looks up the spinner and onPlayStateChanged
 * toggles it, so initView has to run first. The class also exposes the base class's control
 * wrapper and holds a full-screen callback that callers can set.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.weldaren.cpfate.lib_common.R
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.player.VideoView

class CustomVideoController:BaseVideoController {

    /**
     * Assigned in initView and read in onPlayStateChanged; reading it before initView has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mLoading: ProgressBar

    var onClickFullScreen: ((isFull: Boolean) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)

    // 返回true屏蔽该事件
    override fun onBackPressed(): Boolean = super.onBackPressed()

    /**
     * Exposes the base class's protected wrapper so outside code can drive playback through this
     * controller.
     */
    val controlWrapper: ControlWrapper
        get() = mControlWrapper

    /**
     * The layout must contain a ProgressBar with the id loading, because initView looks it up by
     * that id.
     */
    override fun getLayoutId(): Int = R.layout.layout_video_controller_view

    override fun initView() {
        // super runs first so the base setup is done before the spinner is looked up.
        super.initView()
        mLoading = findViewById(R.id.loading)
    }

    override fun onPlayStateChanged(playState: Int) {
        // super is called first so the base controller still handles the state change before the
        // spinner is toggled.
        super.onPlayStateChanged(playState)
        when (playState) {
            VideoView.STATE_PREPARING, VideoView.STATE_BUFFERING -> {
                mLoading.visibility = View.VISIBLE
            }
            else -> {
                mLoading.visibility = View.GONE
            }
        }
    }
}
