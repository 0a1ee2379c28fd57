/*
 * A bottom-navigation tab view that inflates its item layout into itself and lets the host set the
 * icon, label text, color and weight, plus a count badge.
 */
package com.weldaren.cpfate.module_home.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.weldaren.cpfate.module_home.R
import com.weldaren.cpfate.module_home.databinding.ModuleHomeLayoutBottomTabItemBinding

class BottomTabItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    /**
     * Passing this as the parent attaches the inflated layout to this view, so bind wraps children
     * already attached.
     */
    private val binding = ModuleHomeLayoutBottomTabItemBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.module_home_layout_bottom_tab_item, this)
    )

    /**
     * The badge is hidden for zero or negative counts; 5 shows "5" on a circle, 42 shows "42" on a
     * rounded pill, and 150 shows "99+" on the pill.
     */
    fun setMart(number: Int) {
        binding.markText.isVisible = number > 0
        binding.markText.text = if (number > 99) "99+" else number.toString()
        binding.markText.setBackgroundResource(
            if (number < 10) com.weldaren.cpfate.lib_common.R.drawable.circle_ef3232
            else com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner13_ef3232
        )
    }

    fun setItemText(text: String) {
        binding.textView.text = text
    }

    fun setItemImageRes(res: Int) {
        binding.imageView.setImageResource(res)
    }

    fun setItemTextColor(colorId: Int) {
        // colorId is a color resource id, resolved against this view's context.
        binding.textView.setTextColor(ContextCompat.getColor(context, colorId))
    }

    fun setItemTextBold(isBold: Boolean) {
        binding.textView.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
