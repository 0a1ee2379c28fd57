/*
 * Builds a selector item that shows an image and a text label, swapping both the image and the
 * text color when selection changes. onObtainAttrs caches the styled values in fields,
 * onCreateView applies them once when it inflates and binds the layout, and onSwitchSelected
 * reuses them to flip between the normal and selected looks. Values only reach the view if the
 * attributes are read before onCreateView runs. The binding made in onCreateView is shared by
 * onSwitchSelected and setText, so neither may run before it.
 */
package com.weldaren.cpfate.module_social.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.SelectorFilterGenderBlurViewBinding
import com.weldaren.cpfate.lib_common.widget.selector.base.Selector

class GenderWhiteSelector : Selector {

    private var text: String? = null
    private var iconResId: Int = 0
    private var selectedIconResId: Int = 0
    private var backgroundResId: Int = 0
    private var textColor: Int = 0
    private var selectedTextColor: Int = 0
    private lateinit var binding: SelectorFilterGenderBlurViewBinding

    /**
     * Both constructors need a non-null context; a null one throws at the !! before the base class
     * receives it.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onCreateView(): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.selector_filter_gender_blur_view,
            null,
            false
        )
        binding = SelectorFilterGenderBlurViewBinding.bind(view)
        binding.ivGenderImg.setImageResource(iconResId)
        binding.tvGenderName.text = text
        binding.root.setBackgroundResource(backgroundResId)
        binding.tvGenderName.setTextColor(textColor)
        return view
    }

    override fun onSwitchSelected(isSelect: Boolean) {
        if (isSelect) {
            binding.tvGenderName.setTextColor(selectedTextColor)
            binding.ivGenderImg.setImageResource(selectedIconResId)
        } else {
            binding.tvGenderName.setTextColor(textColor)
            binding.ivGenderImg.setImageResource(iconResId)
        }
    }

    override fun onObtainAttrs(typedArray: TypedArray?) {
        super.onObtainAttrs(typedArray)
        typedArray?.let {
            text = it.getString(R.styleable.Selector_selector_text)
            iconResId = it.getResourceId(R.styleable.Selector_selector_img, 0)
            selectedIconResId = it.getResourceId(R.styleable.Selector_selector_imged, 0)
            backgroundResId = it.getResourceId(R.styleable.Selector_selector_indicator, 0)
            // Both colors share the same fallback, so if neither attribute is set, selecting the
            // item changes only the image, not the text color.
            textColor = it.getColor(
                R.styleable.Selector_selector_text_color,
                Color.parseColor("#FF222222")
            )
            selectedTextColor = it.getColor(
                R.styleable.Selector_selector_text_color_select,
                Color.parseColor("#FF222222")
            )
        }
    }

    /**
     * Writes straight to the label without updating the text field; because binding is lateinit, a
     * call before onCreateView throws.
     */
    fun setText(text: String) {
        binding.tvGenderName.text = text
    }
}
