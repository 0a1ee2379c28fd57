/*
 * Builds a gender filter option with an icon and a label. onObtainAttrs stores the icon,
 * background, text and two colours, and onCreateView applies them to the inflated layout.
 * Selection changes only the label colour.
 */
package com.weldaren.cpfate.lib_common.widget.selector

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.SelectorFilterGenderBlurViewBinding
import com.weldaren.cpfate.lib_common.widget.selector.base.Selector

class GenderBlurSelector : Selector {

    /**
     * Assigned only in onCreateView; setText and onSwitchSelected read it without a check, so both
     * need onCreateView to have run first.
     */
    private lateinit var binding: SelectorFilterGenderBlurViewBinding

    /**
     * The non-null assertion throws NullPointerException on a null context before Selector is
     * reached.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    private var text: String? = null
    private var iconResId = 0
    private var indicatorResId = 0
    private var textColor = 0
    private var textColorEd = 0

    override fun onCreateView(): View {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.selector_filter_gender_blur_view, null, false)
        binding = SelectorFilterGenderBlurViewBinding.bind(view)
        // A missing selector_img or selector_indicator attribute leaves 0, giving no image or no
        // background.
        binding.ivGenderImg.setImageResource(iconResId)
        binding.tvGenderName.text = text
        binding.root.setBackgroundResource(indicatorResId)
        binding.tvGenderName.setTextColor(textColor)
        return view
    }

    /**
     * Icon and background stay as set in onCreateView; only the label colour reflects selection.
     */
    override fun onSwitchSelected(isSelect: Boolean) {
        if (isSelect) {
            binding.tvGenderName.setTextColor(textColorEd)
        } else {
            binding.tvGenderName.setTextColor(textColor)
        }
    }

    override fun onObtainAttrs(typedArray: TypedArray?) {
        super.onObtainAttrs(typedArray)
        typedArray?.apply {
            text = getString(R.styleable.Selector_selector_text)
            iconResId = getResourceId(R.styleable.Selector_selector_img, 0)
            indicatorResId = getResourceId(R.styleable.Selector_selector_indicator, 0)
            textColor = getColor(R.styleable.Selector_selector_text_color, Color.parseColor("#FF222222"))
            // Shares the default of text_color, so with neither attribute set, selection causes no
            // visible change.
            textColorEd =
                getColor(R.styleable.Selector_selector_text_color_select, Color.parseColor("#FF222222"))
        }
    }

    fun setText(text: String) {
        binding.tvGenderName.text = text
    }
}
