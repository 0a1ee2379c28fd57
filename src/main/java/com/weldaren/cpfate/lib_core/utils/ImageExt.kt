/*
 * Loads url into this ImageView with Glide; a non-null block may adjust the request, and the
 * builder it returns is the one loaded.
 */
package com.weldaren.cpfate.lib_core.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

fun ImageView.load(url: String?, block: ((RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)?) = null) {
    Glide.with(this).load(url).run {
        block?.invoke(this)?.into(this@load)
            ?: into(this@load)
    }
}
