/*
 * Reads indicator sizes, spacing and selected and normal color resources from XML attributes once,
 * at construction, and keeps them in private fields. Beyond that it behaves as a plain
 * LinearLayoutCompat. getDimension returns pixels already converted from the attribute's unit.
 */
package com.weldaren.cpfate.module_dynamic.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.weldaren.cpfate.module_dynamic.R

class ImageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Holds a color resource ID rather than a resolved color, so it needs a resource lookup before
     * it can be used as a color.
     */
    private var selectColor: Int = 0
    private var normalColor: Int = 0
    private var selectWidth: Float = .0f
    private var selectHeight: Float = .0f
    private var normalWidth: Float = .0f
    private var normalHeight: Float = .0f
    /**
     * loadAttributes replaces this 10f, and the field becomes 0 when the attribute is absent.
     */
    private var itemMargin: Float = 10f

    init {
        loadAttributes(context, attrs)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ModuleDynamicImageIndicatorView)
        // Each dimension attribute falls back to 0 when the XML does not set it.
        selectWidth =
            typedArray.getDimension(
                R.styleable.
                ModuleDynamicImageIndicatorView_module_dynamic_indicator_select_width,
                .0f
            )
        selectHeight =
            typedArray.getDimension(
                R.styleable.
                ModuleDynamicImageIndicatorView_module_dynamic_indicator_select_height,
                .0f
            )
        normalWidth =
            typedArray.getDimension(
                R.styleable.ModuleDynamicImageIndicatorView_module_dynamic_indicator_normal_width,
                .0f
            )
        normalHeight =
            typedArray.getDimension(
                R.styleable.
                ModuleDynamicImageIndicatorView_module_dynamic_indicator_normal_height,
                .0f
            )
        itemMargin =
            typedArray.getDimension(
                R.styleable.ModuleDynamicImageIndicatorView_module_dynamic_indicator_margins,
                .0f
            )
        // Missing color attributes fall back to color resources from lib_common.
        selectColor =
            typedArray.getResourceId(
                R.styleable.
                ModuleDynamicImageIndicatorView_module_dynamic_indicator_select_color,
                com.weldaren.cpfate.lib_common.R.color.color_ba944e
            )
        normalColor =
            typedArray.getResourceId(
                R.styleable.
                ModuleDynamicImageIndicatorView_module_dynamic_indicator_normal_color,
                com.weldaren.cpfate.lib_common.R.color.color_999999
            )
        // Recycling returns the array for reuse, so all reads must come before this call.
        typedArray.recycle()
    }
}
