/*
 * Converts images, videos, drawables and views into bitmaps, and writes bitmaps to disk as JPEG
 * files. Video frames come from MediaMetadataRetriever, files are decoded with BitmapFactory, and
 * drawables are painted onto a new canvas. View capture depends on the API level:
 * getBitmapFormView uses PixelCopy on Android 8.0 and above. The drawing-cache capture is the
 * route below 8.0 and also the fallback when a PixelCopy request fails. Callers receive the view
 * bitmap through a callback, which on the PixelCopy route runs later on the main looper.
 */
package com.weldaren.cpfate.lib_common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import androidx.annotation.RequiresApi
import com.weldaren.cpfate.lib_core.base.BaseApp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {

    //利用retriever读取相应帧
    fun getFrame(videoPath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            //设置文件路径，由设置类型不同分别对应setDataSource三个重载方法
            retriever.setDataSource(videoPath)
            // Returns the frame the retriever picks as representative, or null if none can be
            // extracted. The finally block releases the retriever whether this succeeds or
            // setDataSource throws.
            return retriever.getFrameAtTime()
        } finally {
            retriever.release()
        }
    }

    fun saveBitmap(context: Context, bitmap: Bitmap, bitmapName: String): String {
        var MPath = ""
        var ff = context.getExternalFilesDir("").toString() + File.separator
        // The target is <external files dir>/<bitmapName>.JPG, and an existing file with that name
        // is replaced.
        val fileName = ff + bitmapName + ".JPG"
        val file = File(fileName)
        // mkdirs creates any missing parent folders, but it also makes the target path itself a
        // folder. The delete below removes that empty leaf, leaving the parents in place and the
        // path free for FileOutputStream.
        if (!file.exists() || !file.isDirectory)
            file.mkdirs() //创建文件夹
        if (file.exists())
            file.delete() //删除旧图片
        try {
            FileOutputStream(file).use { out ->
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    out.flush()
                }
            }
            // MPath is set only when the stream closes without an IOException, so callers get an
            // empty string on failure. A false result from compress still returns the path.
            MPath = fileName
        } catch (e: IOException) {
        }
        return MPath
    }

    // 安全处理图片，避免bitmap图片出错引起的闪退
    fun safeHandleImage(srcImagePath: String): String {
        // Any failure inside, including a decode that yields no bitmap, is caught by runCatching,
        // and the caller then gets srcImagePath back unchanged.
        runCatching {
            var ff = BaseApp.sApp.externalCacheDir.toString() + File.separator
            // The name carries the current millisecond count, so each call writes a new file in
            // the external cache directory instead of overwriting an earlier one.
            var fileName = ff + "SHIMG-" + System.currentTimeMillis() + ".JPG"
            val file = File(fileName)
            if (!file.exists() || !file.isDirectory)
                file.mkdirs() //创建文件夹
            if (file.exists())
                file.delete() //删除旧图片
            FileOutputStream(file).use { out ->
                val bitmap = BitmapFactory.decodeFile(srcImagePath)
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    out.flush()
                }
            }
            fileName
        }.onSuccess {
            return it
        }
        return srcImagePath
    }


    fun isPicture(file: File): Boolean {
        if (!file.exists()) {
            return false
        }
        val options = BitmapFactory.Options()
        // Only the bounds are read and no pixels are allocated. BitmapFactory leaves outWidth and
        // outHeight at -1 when the file cannot be decoded, which is the signal checked below.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.toString(), options)
        return !(options.outWidth == -1 || options.outHeight == -1)
    }

    /**
     * drawable转bitmap
     */
    fun toBitmap(drawable: Drawable): Bitmap {
        //取drawable的长宽
        if (drawable is BitmapDrawable) {
            // The drawable's own bitmap is handed back as is, and no new bitmap is created.
            return drawable.bitmap
        }
        // Non-empty bounds take priority over the intrinsic size, which is -1 for drawables that
        // have none. For example, a plain colour drawable yields w = -1, and the bitmap below
        // becomes 1×1.
        val w = if (!drawable.bounds.isEmpty) drawable.bounds.width() else drawable.intrinsicWidth
        val h =
            if (!drawable.bounds.isEmpty) drawable.bounds.height() else drawable.intrinsicHeight
        //bitmap的颜色格式
        val config = Bitmap.Config.ARGB_8888
        //建立对应bitmap
        val bitmap = Bitmap.createBitmap(if (w <= 0) 1 else w, if (h <= 0) 1 else h, config)
        //建立对应bitmap的画布
        val canvas = Canvas(bitmap)
        // This overwrites the drawable's bounds with the raw w and h, and any other user of the
        // same drawable sees the change.
        drawable.setBounds(0, 0, w, h)
        //把drawable内容画到画布中
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 获取一个view的 bitmap
     */
    fun getBitmapFormView(
        view: View,
        activity: Activity,
        callback: (bitmap: Bitmap) -> Unit,
    ) {
        // The callback runs synchronously on the path below 8.0 and later on the main thread on
        // the PixelCopy path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getBitmapFormViewPixelCopy(view, activity, callback)
        } else {
            //android 8.0 以下
            getBitmapFromViewBelowO(view, callback)

        }
    }

    //android 8.0 以下
    private fun getBitmapFromViewBelowO(view: View, callback: (bitmap: Bitmap) -> Unit) {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()

        // Copies the cached image at the view's measured size before the cache is destroyed below,
        // so the returned bitmap outlives destroyDrawingCache.
        val bitmap =
            Bitmap.createBitmap(
                view.drawingCache,
                0,
                0,
                view.measuredWidth,
                view.measuredHeight
            )
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        callback.invoke(bitmap)
    }

    //android 8.0 以上
    @RequiresApi(Build.VERSION_CODES.O)
    fun getBitmapFormViewPixelCopy(
        view: View,
        activity: Activity,
        callback: (bitmap: Bitmap) -> Unit,
    ) {
        // createBitmap throws when the width or height is zero, so the view must already be laid
        // out.
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )

        val locationOfViewInWindow = IntArray(2)
        // The source rectangle is in window coordinates. A 200×100 view at window position (40,
        // 300) copies Rect(40, 300, 240, 400).
        view.getLocationInWindow(locationOfViewInWindow)
        PixelCopy.request(
            activity.window,
            Rect(
                locationOfViewInWindow[0],
                locationOfViewInWindow[1],
                locationOfViewInWindow[0] + view.width,
                locationOfViewInWindow[1] + view.height
            ),
            bitmap,
            { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    callback.invoke(bitmap)
                } else {
                    // On any result other than success, the drawing-cache capture is used instead,
                    // still on the main looper.
                    getBitmapFromViewBelowO(view, callback)
                }
            },
            Handler(Looper.getMainLooper())
        )
    }
}
