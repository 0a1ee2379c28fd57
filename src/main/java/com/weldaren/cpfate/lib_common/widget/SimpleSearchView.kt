/*
 * A search bar that inflates its layout into itself and exposes the cancel label, the name label
 * and the input field so callers can wire them. A text watcher keeps the clear icon in step with
 * the field's contents, and clicking that icon empties the field. It offers two ways to pop up the
 * keyboard after a short delay. showKeyBoard does it once, the first time the owner is resumed.
 * addObserver repeats it on every activity resume and hides the keyboard when the activity is
 * destroyed.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.LayoutSimpleSearchViewBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import kotlinx.coroutines.delay

class SimpleSearchView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflating with attachToRoot true returns this view itself, so the binding is built over the
     * children just added to it.
     */
    private val mBinding: LayoutSimpleSearchViewBinding = LayoutSimpleSearchViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_simple_search_view, this, true))

    val mTvCancel: TextView
        get() = mBinding.tvCancel
    val mTvName: TextView
        get() = mBinding.tvName
    val mEtSearch: EditText
        get() = mBinding.etSearch

    init {
        mBinding.etSearch.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // This runs after every edit, including the clear below, so the icon is
                        // shown only while the field holds text; deleting the last character hides
                        // it.
                        mBinding.ivClear.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                    }

                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
        mBinding.ivClear.fastClick {
            // Setting the text to null empties the field, which fires afterTextChanged above and
            // hides the clear icon again.
            mBinding.etSearch.setText(null)
        }
    }

    fun showKeyBoard(lifecycleOwner: LifecycleOwner) {
        // The block starts only once the owner is at least RESUMED and is suspended while it is
        // below that state; each call runs it once.
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            //延迟吊起键盘
            delay(200)
            mBinding.etSearch.requestFocus()
            //如果请求焦点失败，就不主动显示键盘了
            if (mBinding.etSearch.isFocused) {
                KeyboardUtils.showSoftInput()
            }
        }
    }

    fun addObserver(activity: AppCompatActivity) {
        // The observer stays registered, so each ON_RESUME, such as returning from another screen,
        // repeats the delayed focus and keyboard request.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        //延迟吊起键盘
                        activity.scopeWithLife {
                            delay(200)
                            mBinding.etSearch.requestFocus()
                            //如果请求焦点失败，就不主动显示键盘了
                            if (mBinding.etSearch.isFocused) {
                                KeyboardUtils.showSoftInput()
                            }
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // The keyboard is hidden when the activity is destroyed so that it does
                        // not stay on screen.
                        KeyboardUtils.hideSoftInput(activity)
                    }
                    else -> {
                    }
                }
            }

        })
    }
}
