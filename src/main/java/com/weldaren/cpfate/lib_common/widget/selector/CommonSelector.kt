/*
 * Builds the region selector for the top filter bar. onObtainAttrs stores the attribute values,
 * and onCreateView inflates the location layout with the background, label and unselected colour
 * applied. onSwitchSelected swaps the label colour and the location icon on each selection change.
 * The setters change the label, icon and online flag only after the view exists and otherwise do
 * nothing.
 */
package com.weldaren.cpfate.lib_common.widget.selector

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.SelectorFilterLocationViewBinding
import com.weldaren.cpfate.lib_common.widget.selector.base.Selector

/**
 * 顶部筛选-地区选择
 */
class CommonSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Selector(context, attrs) {

    /**
     * Set in onCreateView; onSwitchSelected uses it without a check, so it needs the view to have
     * been created first.
     */
    private lateinit var mBinding: SelectorFilterLocationViewBinding

    private var text: String? = null
    /**
     * Applied as the root background; a missing attribute leaves 0, and setBackgroundResource(0)
     * removes the background.
     */
    private var indicatorResId = 0
    private var textColor = 0
    private var textColorEd = 0

    override fun onCreateView(): View {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.selector_filter_location_view, null, false)
        mBinding = SelectorFilterLocationViewBinding.bind(view)
        mBinding.root.setBackgroundResource(indicatorResId)
        mBinding.tvLocationText.text = text
        mBinding.tvLocationText.setTextColor(textColor)
        return mBinding.root
    }

    override fun onSwitchSelected(isSelect: Boolean) {
        if (isSelect) {
            mBinding.tvLocationText.setTextColor(textColorEd)
            // Selected shows the gray location image and unselected the gold one; the text colours
            // come from the two colour attributes.
            mBinding.ivImage.setImageResource(R.mipmap.img_location_gray)
        } else {
            mBinding.tvLocationText.setTextColor(textColor)
            mBinding.ivImage.setImageResource(R.mipmap.img_location_glod)
        }
    }

    override fun onObtainAttrs(typedArray: TypedArray?) {
        super.onObtainAttrs(typedArray)
        typedArray?.apply {
            text = getString(R.styleable.Selector_selector_text)
            indicatorResId = getResourceId(R.styleable.Selector_selector_indicator, 0)
            // If neither colour attribute is set, both fall back to the same value, so only the
            // icon changes on selection.
            textColor = getColor(R.styleable.Selector_selector_text_color, Color.parseColor("#FF222222"))
            textColorEd = getColor(
                R.styleable.Selector_selector_text_color_select,
                Color.parseColor("#FF222222")
            )
        }
    }

    fun setText(text: String) {
        if (this::mBinding.isInitialized) {
            mBinding.tvLocationText.text = text
        }
    }

    fun setIconVisible(visible: Boolean) {
        if (this::mBinding.isInitialized) {
            // GONE also frees the icon's space in the layout.
            mBinding.ivImage.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The image holds only until the next onSwitchSelected, which replaces it with one of the two
     * bundled icons.
     */
    fun setIconRes(res: Int) {
        if (this::mBinding.isInitialized) {
            mBinding.ivImage.setImageResource(res)
        }
    }

    fun setFlagVisible(visible: Boolean) {
        if (this::mBinding.isInitialized) {
            mBinding.ivOnlineFlag.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
