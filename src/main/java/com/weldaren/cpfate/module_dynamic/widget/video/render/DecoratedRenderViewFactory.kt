/*
 * A render-view factory for the player library. Each createRenderView call builds a new
 * TextureRenderView and wraps it in DecoratedRenderView; create is a shorthand for the
 * constructor.
 */
package com.weldaren.cpfate.module_dynamic.widget.video.render

import android.content.Context
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView

class DecoratedRenderViewFactory  : RenderViewFactory() {

    override fun createRenderView(context: Context): IRenderView? =
        DecoratedRenderView(TextureRenderView(context))



    companion object{
        /**
         *
         * 创建 DecoratedRenderViewFactory
         *
         * @return DecoratedRenderViewFactory
         */
        fun create(): DecoratedRenderViewFactory = DecoratedRenderViewFactory()
    }

}
