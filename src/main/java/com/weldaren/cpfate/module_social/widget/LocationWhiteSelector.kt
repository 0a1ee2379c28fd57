/*
 * Builds a selector item with a text label and an image, where selection changes only the label's
 * text color. onObtainAttrs caches the styled values in fields, and onCreateView applies them when
 * it inflates and binds the layout, so they take effect only if they are read first.
 * onSwitchSelected then toggles between the cached normal and selected colors. setText and
 * setIconVisible touch the views only once the binding exists.
 */
package com.weldaren.cpfate.module_social.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.weldaren.cpfate.lib_common.widget.selector.base.Selector
import com.weldaren.cpfate.module_social.R
import com.weldaren.cpfate.module_social.databinding.ModuleSocialSelectorFilterLocationViewBinding

/**
 * Generates one- and two-argument constructors for Java callers; attrs defaults to null.
 */
class LocationWhiteSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Selector(context, attrs) {
    private lateinit var binding: ModuleSocialSelectorFilterLocationViewBinding
    private var text: String? = null
    private var backgroundResId: Int = 0
    private var textColor: Int = 0
    private var selectedTextColor: Int = 0

    override fun onCreateView(): View {
        binding = ModuleSocialSelectorFilterLocationViewBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.module_social_selector_filter_location_view, null, false)
        ).apply {
            root.setBackgroundResource(backgroundResId)
            locationText.text = text
            locationText.setTextColor(textColor)
        }
        return binding.root
    }

    override fun onSwitchSelected(isSelect: Boolean) {
        if (isSelect) {
            binding.locationText.setTextColor(selectedTextColor)
        } else {
            binding.locationText.setTextColor(textColor)
        }
    }

    override fun onObtainAttrs(typedArray: TypedArray?) {
        super.onObtainAttrs(typedArray)
        typedArray?.let {
            // The styleable indexes come from lib_common's R, where the shared Selector attributes
            // live, while the layout comes from this module's R.
            text = it.getString(com.weldaren.cpfate.lib_common.R.styleable.Selector_selector_text)
            backgroundResId =
                it.getResourceId(com.weldaren.cpfate.lib_common.R.styleable.Selector_selector_indicator, 0)
            textColor = it.getColor(
                com.weldaren.cpfate.lib_common.R.styleable.Selector_selector_text_color,
                Color.parseColor("#FF222222")
            )
            selectedTextColor = it.getColor(
                com.weldaren.cpfate.lib_common.R.styleable.Selector_selector_text_color_select,
                Color.parseColor("#FF222222")
            )
        }
    }

    /**
     * Before onCreateView the call is ignored and the text is not stored, so the inflated label
     * later shows the attribute text instead.
     */
    fun setText(text: String) {
        if (this::binding.isInitialized) {
            binding.locationText.text = text
        }
    }

    fun setIconVisible(visible: Boolean) {
        if (this::binding.isInitialized) {
            binding.imageView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
