/*
 * Inflates the indicator layout into this RadioGroup and keeps the inner horizontal RadioGroup in
 * a property, then reads the indicator spacing from XML attributes while the view is constructed.
 */
package com.weldaren.cpfate.module_dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioGroup
import com.weldaren.cpfate.module_dynamic.R

/**
 * @Description: 底部小圆点容器
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : RadioGroup(context, attributeSet) {

    private var mContext: Context? = null
    private var indicatorSpace = 0F
    /**
     * Inflating with this as the root attaches the layout as a child, so the lookup searches the
     * inflated children for the inner group.
     */
    private val radioGroup: RadioGroup = LayoutInflater.from(context).inflate(R.layout.module_dynamic_layout_page_indicator_view, this).findViewById(R.id.rg_horizontal)

    init {
        initAttrs(context, attributeSet)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ModuleDynamicPageIndicatorView
        )
        // getDimension returns pixels; the 10f fallback is used as raw pixels.
        indicatorSpace =
            typedArray.getDimension(R.styleable.ModuleDynamicPageIndicatorView_module_dynamic_page_indicator_space, 10f)
        typedArray.recycle()
    }
}
