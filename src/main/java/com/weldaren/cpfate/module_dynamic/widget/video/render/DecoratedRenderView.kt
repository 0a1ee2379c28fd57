package com.weldaren.cpfate.module_dynamic.widget.video.render

import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.TextureRenderView

/**
 * Render view that wraps a TextureRenderView and hands every call on to it.
 */
class DecoratedRenderView(private val renderView: TextureRenderView) : IRenderView by renderView
