/*
 * An EditText that treats touchable spans as whole tags. A delete key press with a collapsed
 * cursor removes the whole ITouchableSpan at the cursor. Selection changes push the cursor, or
 * stretch a range, to QMUITouchableSpan bounds, so a tag is not entered or selected in part.
 */
package com.weldaren.cpfate.lib_common.widget.tagtext

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

class TagEditText @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : AppCompatEditText(context, attr) {

    init {
        setOnKeyListener(object : OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // 当按下是删除键时候
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // 获取EditText中，选中文字的开始和结束位置
                    val start = selectionStart
                    val end = selectionEnd
                    // 如果没有选中文字，则删除光标处的整个ITouchableSpan
                    if (start == end) {
                        val textSpannable = editableText
                        if (textSpannable != null) {
                            // An empty query range also matches spans that start or end at the
                            // cursor, so a backspace right after a tag removes all of it;
                            // returning true consumes the key, so no extra character is deleted.
                            textSpannable.getSpans(start, end, ITouchableSpan::class.java).firstOrNull()?.run {
                                val spanStart = textSpannable.getSpanStart(this)
                                val spanEnd = textSpannable.getSpanEnd(this)
                                textSpannable.replace(spanStart, spanEnd, "")
                                return true
                            }
                        }
                    }
                }
                return false
            }
        })
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val textSpannable = editableText
        if (textSpannable != null) {
            val spans = textSpannable.getSpans(selStart, selEnd, QMUITouchableSpan::class.java)
            // A collapsed cursor inside or touching a tag is moved to that tag's end.
            if (selStart == selEnd) {
                spans.firstOrNull()?.run {
                    setSelection(textSpannable.getSpanEnd(this))
                }
            } else {
                val start = spans.firstOrNull()?.run {
                    textSpannable.getSpanStart(this)
                }
                val end = spans.lastOrNull()?.run {
                    textSpannable.getSpanEnd(this)
                }
                // The range is widened to cover the first and last overlapping tags; for example,
                // selecting 5..8 with a tag at 3..6 becomes 3..8.
                setSelection(start?.coerceAtMost(selectionStart) ?: selStart, end?.coerceAtLeast(selEnd) ?: selEnd)
            }
        }
    }
}
