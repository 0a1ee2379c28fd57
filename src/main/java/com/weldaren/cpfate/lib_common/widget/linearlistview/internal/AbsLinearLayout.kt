package com.weldaren.cpfate.lib_common.widget.linearlistview.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * LinearLayout whose children are kept mDividerWidth (horizontal) or mDividerHeight (vertical)
 * apart. The gap is a transparent divider drawable of that size, so LinearLayout measures and
 * lays it out itself.
 */
abstract class AbsLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    protected var mDividerWidth = 0
        set(value) {
            field = value
            updateDivider()
        }

    protected var mDividerHeight = 0
        set(value) {
            field = value
            updateDivider()
        }

    private fun updateDivider() {
        if (mDividerWidth <= 0 && mDividerHeight <= 0) {
            dividerDrawable = null
            showDividers = SHOW_DIVIDER_NONE
            return
        }
        dividerDrawable = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setSize(mDividerWidth, mDividerHeight)
        }
        showDividers = SHOW_DIVIDER_MIDDLE
    }
}
