/*
 * Gives an image view a pressed highlight. It tints the image on touch-down and clears the tint
 * when the touch ends, while the base class still handles clicks.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.weldaren.cpfate.lib_common.R

/**
 * 描述：带有点击特效的ImageButton
 */
class ImageButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyledAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyledAttr) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // An existing tint mode is kept; otherwise ADD is used, which adds the color onto
                // the image's pixels.
                imageTintMode = imageTintMode ?: PorterDuff.Mode.ADD
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_13_ffffff))
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Only the tint list is cleared, so the mode set on press stays for the next
                // press.
                imageTintList = null
            }
        }
        // Returning super's result keeps click listeners and the pressed state working.
        return super.onTouchEvent(event)
    }
}
