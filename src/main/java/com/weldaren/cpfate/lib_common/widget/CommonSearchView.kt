/*
 * Shows a search bar as two layouts: a tappable one with hint text and an icon, and an edit layout
 * holding the real input. Attributes read once at construction decide whether a tap swaps to the
 * edit layout, focuses the field and opens the keyboard, or calls the block from
 * setClClickListener, and whether the tappable layout is shown at all. Both flags default to true
 * and have no setter.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.LayoutCommonSearchViewBinding
import com.weldaren.cpfate.lib_common.extend.fastClick

import razerdp.util.KeyboardUtils

/**
 * @title 通用搜索 EditText
 **/
class CommonSearchView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private var isShowEditText = true
    private var isShowAboveView = true

    private val mBinding = LayoutCommonSearchViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_common_search_view, this)
    )

    private var mBlock: (() -> Unit)? = null

    init {
        // With a null attribute set both flags keep their true defaults and no background is
        // applied.
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CommonSearchView)
            if (typedArray.hasValue(R.styleable.CommonSearchView_csv_show_edit)) {
                isShowEditText = typedArray.getBoolean(R.styleable.CommonSearchView_csv_show_edit, true)
            }
            if (typedArray.hasValue(R.styleable.CommonSearchView_csv_show_above_layout)) {
                isShowAboveView = typedArray.getBoolean(R.styleable.CommonSearchView_csv_show_above_layout, true)
            }
            if (typedArray.hasValue(R.styleable.CommonSearchView_csv_cl_background)) {
                val resId = typedArray.getResourceId(R.styleable.CommonSearchView_csv_cl_background, 0)
                mBinding.clTextLayout.setBackgroundResource(resId)
                mBinding.clEditLayout.setBackgroundResource(resId)
            }
            typedArray.recycle()
        }
        // Nothing in this class shows the tappable layout again after the swap; in the else branch
        // a null mBlock makes the tap do nothing.
        mBinding.clTextLayout.fastClick {
            if (isShowEditText) {
                it?.visibility = View.GONE
                mBinding.clEditLayout.visibility = View.VISIBLE
                mBinding.etSearchText.run {
                    requestFocus()
                    isFocusable = true
                }
                KeyboardUtils.open(mBinding.etSearchText)
            } else {
                mBlock?.invoke()
            }
        }
        // Runs after the attributes are read so the XML flag takes effect; the edit layout's
        // visibility is not changed here.
        mBinding.clTextLayout.visibility = if (isShowAboveView) View.VISIBLE else View.GONE
    }

    /**
     * The same hint goes to the input and the tappable label so they match across the swap.
     */
    fun setHintText(hint: String) {
        mBinding.etSearchText.hint = hint
        mBinding.tvSearchText.text = hint
    }

    fun setClBackground(res: Int) {
        mBinding.clTextLayout.setBackgroundResource(res)
        mBinding.clEditLayout.setBackgroundResource(res)
    }

    fun setIconRes(res: Int) {
        mBinding.ivTextMagnifier.setImageResource(res)
    }

    val etSearch get() = mBinding.etSearchText

    fun setClClickListener(block: () -> Unit) {
        mBlock = block
    }

}
