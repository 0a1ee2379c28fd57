package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weldaren.cpfate.lib_common.databinding.LayoutCommonSearchTitleViewBinding
import com.weldaren.cpfate.lib_common.extend.fastClick

/**
 * Search title bar: back button, search field with a clear button, and a confirm button. Callers
 * style and wire the parts through [root].
 */
class SearchTitleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    val root: LayoutCommonSearchTitleViewBinding =
        LayoutCommonSearchTitleViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The clear button shows only while there is text.
        root.ivDeleteBtn.visibility = View.GONE
        root.etSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                root.ivDeleteBtn.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        root.ivDeleteBtn.fastClick {
            root.etSearchText.setText(null)
        }
    }

    fun onBack(block: () -> Unit) {
        root.ivBackBtn.fastClick { block() }
    }
}
