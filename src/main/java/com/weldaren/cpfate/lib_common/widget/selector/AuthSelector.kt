/*
 * Builds the selectable button for the VIP-type filter. onObtainAttrs stores the attribute values
 * in fields, and onCreateView inflates the layout with the stored label and the unselected look.
 * onSwitchSelected then swaps the text colour, background drawable and state icon on each
 * selection change. The public setters act only once the binding exists.
 */
package com.weldaren.cpfate.lib_common.widget.selector

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.SelectorFilterAuthViewBinding
import com.weldaren.cpfate.lib_common.widget.selector.base.Selector

/**
 * VIP类型选择
 */
class AuthSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Selector(context, attrs) {

    /**
     * Assigned in onCreateView; the setters check isInitialized first, but onSwitchSelected uses
     * it directly, so it relies on the view having been created.
     */
    private lateinit var mBinding: SelectorFilterAuthViewBinding

    private var text: String? = null
    private var indicatorResId = 0
    private var textColor = 0
    private var textColorEd = 0
    /**
     * -1 means no custom icon was given, so onSwitchSelected falls back to a bundled mipmap for
     * that state.
     */
    private var imgUncheckRes = -1
    private var imgCheckedRes = -1

    override fun onCreateView(): View {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.selector_filter_auth_view, null, false)
        mBinding = SelectorFilterAuthViewBinding.bind(view)
        // Reads fields filled by onObtainAttrs, so attribute values appear only if that call ran
        // first; otherwise the label is null and the colour is 0.
        mBinding.tvAuthText.text = text
        mBinding.tvAuthText.setTextColor(textColor)
        mBinding.clBtn.setBackgroundResource(R.drawable.shape_btn_corner4_2f2f2f)

        return mBinding.root
    }

    override fun onSwitchSelected(isSelect: Boolean) {

        // Selected uses textColorEd with the gold gradient background; unselected restores
        // textColor and the same 2f2f2f shape applied at creation.
        if (isSelect) {
            mBinding.tvAuthText.setTextColor(textColorEd)
            mBinding.clBtn.setBackgroundResource(R.drawable.shape_btn_gradient_corner4_gold)
            if (imgCheckedRes != -1) {
                mBinding.ivVipState.setImageResource(imgCheckedRes)
            } else {
                mBinding.ivVipState.setImageResource(R.mipmap.img_filter_vip_unchecked)
            }
        } else {
            mBinding.tvAuthText.setTextColor(textColor)
            mBinding.clBtn.setBackgroundResource(R.drawable.shape_btn_corner4_2f2f2f)
            if (imgUncheckRes != -1) {
                mBinding.ivVipState.setImageResource(imgUncheckRes)
            } else {
                mBinding.ivVipState.setImageResource(R.mipmap.img_filter_vip_checked)
            }
        }
    }

    override fun onObtainAttrs(typedArray: TypedArray?) {
        super.onObtainAttrs(typedArray)
        typedArray?.apply {
            text = getString(R.styleable.Selector_selector_text)
            indicatorResId = getResourceId(R.styleable.Selector_selector_indicator, 0)
            // Both colours share one default, so if neither attribute is set, selection leaves the
            // text colour unchanged.
            textColor = getColor(R.styleable.Selector_selector_text_color, Color.parseColor("#FF222222"))
            textColorEd = getColor(
                R.styleable.Selector_selector_text_color_select,
                Color.parseColor("#FF222222")
            )
        }
    }

    fun setText(text: String) {
        if (this::mBinding.isInitialized) {
            mBinding.tvAuthText.text = text
        }
    }

    /**
     * Shows the image at once as if unselected; calls before onCreateView are dropped, and
     * imgUncheckRes stays -1.
     */
    fun setImageUnSelectedRes(res: Int) {
        if (this::mBinding.isInitialized) {
            imgUncheckRes = res
            mBinding.ivVipState.setImageResource(res)
        }
    }

    /**
     * Only stores the id, which takes effect on the next onSwitchSelected(true); calls before
     * onCreateView are dropped.
     */
    fun setImageSelectedRes(res: Int) {
        if (this::mBinding.isInitialized) {
            imgCheckedRes = res
        }
    }
}
