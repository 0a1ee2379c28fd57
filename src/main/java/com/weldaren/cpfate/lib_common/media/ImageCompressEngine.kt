package com.weldaren.cpfate.lib_common.media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

/**
 * PictureSelector's compress step. No image compressor is served here, so every chosen file is
 * handed on as it is: each source is reported with no compressed path and the selector keeps the
 * original.
 */
object ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        source.forEach { uri ->
            // The selector keys its queue by the media's path: the full string for content://
            // sources, the file path otherwise.
            val srcPath = if (uri.scheme == ContentResolver.SCHEME_CONTENT) uri.toString() else uri.path
            call?.onCallback(srcPath, null)
        }
    }
}
