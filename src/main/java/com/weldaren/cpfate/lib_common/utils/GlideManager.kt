/*
 * Wraps Glide calls that load network URLs, resource ids or video frames into ImageViews, each
 * with its own request options. The loaders start from Glide.with on the given context, set
 * options such as disk caching, placeholders or transformations, and hand the target view to
 * into(), so loading happens asynchronously. Several loaders downsample to 300x300. download alone
 * is synchronous: it blocks until the file is ready and returns it.
 */
package com.weldaren.cpfate.lib_common.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.weldaren.cpfate.lib_core.base.BaseApp

import java.io.File
import java.util.concurrent.ExecutionException

import jp.wasabeef.glide.transformations.BlurTransformation

object GlideManager {
    fun loadBlurImage(context: Context, imageUrl: String?, radius: Int, imageView: ImageView) {
        MultiTransformation(BlurTransformation(), RoundedCorners(10))
        // The blur uses the caller's radius, then the corners are rounded by 10 pixels, all at a
        // 300x300 target size.
        Glide.with(context)
            .load(imageUrl)
            .apply(RequestOptions
                .bitmapTransform(MultiTransformation(BlurTransformation(radius), RoundedCorners(10))))
            .override(300, 300)
            .into(imageView)
    }

    fun loadImage(context: Context, imgUrl: String?, imageView: ImageView) {
        // DiskCacheStrategy.ALL caches both the source data and the decoded, transformed result.
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context)
            .asDrawable()
            .load(imgUrl)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * This variant has no placeholder and is limited to 300x300.
     */
    fun loadAvatarImage(context: Context, imgUrl: String?, imageView: ImageView) {
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context)
            .asDrawable()
            .load(imgUrl)
            .apply(requestOptions)
            .override(300, 300)
            .into(imageView)
    }

    fun loadAvatarImage(context: Context, imgUrl: String?, defRes: Int, imageView: ImageView) {
        // defRes covers three cases: while loading, on load failure, and as the fallback when
        // imgUrl is null.
        val requestOptions = RequestOptions()
            .error(defRes)
            .fallback(defRes)
            .placeholder(defRes)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context)
            .asDrawable()
            .load(imgUrl)
            .apply(requestOptions)
            .override(300, 300)
            .into(imageView)
    }

    /**
     * This uses the same default-image handling as the defRes avatar loader, but keeps the image's
     * own size.
     */
    fun loadImage(context: Context, imgUrl: String?, def: Int, imageView: ImageView) {
        val requestOptions =
            RequestOptions()
                .error(def)
                .placeholder(def)
                .fallback(def)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context)
            .asDrawable()
            .load(imgUrl)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadImage(context: Context, imgRes: Int, imageView: ImageView) {
        // Disk caching is requested for a local drawable resource id, just as for URLs.
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context)
            .asDrawable()
            .load(imgRes)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadImageCircular(context: Context, imgUrl: String?, imageView: ImageView) {
        // No disk strategy is set here, so Glide's default applies; the image is cropped to a
        // circle.
        Glide.with(context)
            .load(imgUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }

    fun loadImageCircular(context: Context, imgUrl: String?, def: Int, imageView: ImageView) {
        // Only error and placeholder are set; unlike the other default-image loaders, no fallback
        // is given.
        val requestOptions = RequestOptions.circleCropTransform().error(def).placeholder(def)
        Glide.with(context)
            .load(imgUrl)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadVideoImage(imageView: ImageView, videoPath: String) {
        // frame(0) asks for the frame at time zero, the video's first frame, which is then
        // center-cropped.
        val options = RequestOptions().frame(0).centerCrop()
        // The request is tied to the view's own context, so no context parameter is needed.
        Glide.with(imageView.context)
            .load(videoPath)
            .apply(options)
            .into(imageView)
    }

    /**
     * get() blocks until the file is fetched, and Glide rejects this call on the main thread;
     * loading or execution failures surface as the declared exceptions.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun download(url: String): File {
        return Glide.with(BaseApp.sApp)
            .download(url)
            .submit()
            .get()
    }
}
