/*
 * A title bar that inflates its own layout into this ConstraintLayout, pushes its content below
 * the status bar with top padding, and then applies optional XML attributes to the title and the
 * right-hand text. Everything is set up once in the constructor, and nothing is re-read later. The
 * child views are exposed through read-only getters so that callers can attach listeners or change
 * text and visibility after construction.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.LayoutCommonTitleViewBinding
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 通用头部标题布置
 */
class CommonTitleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Assigned exactly once in init. Each getter below reads through it, so the getters only work
     * on a fully constructed view.
     */
    private val binding: LayoutCommonTitleViewBinding

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_title_view, this)
        binding = LayoutCommonTitleViewBinding.bind(rootView)
        // The status bar height comes from the platform's own dimen resource. For example, a 72px
        // status bar plus 15dp at density 3 (45px) gives a top padding of 117px.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val paddingTop =
            context.resources.getDimensionPixelSize(resourceId) + AutoSizeUtils.dp2px(context, 15f)
        // This replaces any padding set in XML, so left, right and bottom padding always end up as
        // 0.
        setPadding(0, paddingTop, 0, 0)
        // Attributes are only read when the view is inflated from XML; a view built in code keeps
        // the layout's defaults.
        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.CommonTitleView)
            // Each attribute is guarded by hasValue, so the layout file's defaults stay in place
            // when it is absent. The fallback values passed to getColor and getDimension are
            // therefore never reached.
            if (typedArray.hasValue(R.styleable.CommonTitleView_title_name)) {
                binding.titleNameText.text =
                    typedArray.getString(R.styleable.CommonTitleView_title_name)
            }
            if (typedArray.hasValue(R.styleable.CommonTitleView_title_text_color)) {
                binding.titleNameText.setTextColor(typedArray.getColor(
                    R.styleable.CommonTitleView_title_text_color,
                    ContextCompat.getColor(context, R.color.color_000000)))
            }
            if (typedArray.hasValue(R.styleable.CommonTitleView_title_size)) {
                // getDimension already returns pixels, which is why COMPLEX_UNIT_PX is used: it
                // keeps the size from being scaled a second time. For example, 20sp at density 3
                // with font scale 1 arrives as 60px.
                binding.titleNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.CommonTitleView_title_size, 22 * context.resources.displayMetrics.density));
            }
            if (typedArray.hasValue(R.styleable.CommonTitleView_right_text)) {
                binding.tvRightText.text =
                    typedArray.getString(R.styleable.CommonTitleView_right_text)
            }

            if (typedArray.hasValue(R.styleable.CommonTitleView_right_text_visible)) {
                binding.tvRightText.isVisible =
                    typedArray.getBoolean(R.styleable.CommonTitleView_right_text_visible, false)
            }

            if (typedArray.hasValue(R.styleable.CommonTitleView_right_text_color)) {
                binding.tvRightText.setTextColor(typedArray.getColor(
                    R.styleable.CommonTitleView_right_text_color,
                    ContextCompat.getColor(context, R.color.color_ba944e)))
            }

            if (typedArray.hasValue(R.styleable.CommonTitleView_right_text_size)) {
                binding.tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.CommonTitleView_right_text_size, 18 * context.resources.displayMetrics.density));
            }
            // Recycled only after every attribute has been read; the TypedArray must not be
            // touched after this.
            typedArray.recycle()
        }
    }

    /**
     * These getters hand out the inflated child views themselves, so changes made through them
     * show up on screen directly.
     */
    val btnBack: ImageView get() = binding.titleBackBtn

    val tvTitle: TextView get() = binding.titleNameText

    val tvRightText: TextView get() = binding.tvRightText

    val ivRightBtn: ImageView get() = binding.ivRightBtn

    val ivFinishBtn: ImageView get() = binding.titleFinishBtn
}
