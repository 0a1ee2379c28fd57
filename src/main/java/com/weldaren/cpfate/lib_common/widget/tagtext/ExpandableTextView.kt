/*
 * A TextView that, when shrunk, cuts its text to a set number of lines and ends it with a gap, a
 * coloured ellipsis and a clickable expand hint, and when expanded shows the full text followed by
 * a clickable shrink hint. The undecorated text is kept in mOrigText. Every outside setText, every
 * toggle and the first global layout pass run getDisplayTextByConfig. That method measures the
 * text with a DynamicLayout at the content width and builds the decorated text, which
 * setTextInternal hands to the parent. XML attributes are read once in initAttr, before init fills
 * in default hints.
 */
package com.weldaren.cpfate.lib_common.widget.tagtext

import android.content.Context
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import com.weldaren.cpfate.lib_common.R

class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QMUISpanTouchFixTextView(context, attrs) {

    companion object {

        /** 默认省略号 */
        private const val ELLIPSIS_HINT: String = "..."

        @ColorInt
        private const val TO_EXPAND_HINT_COLOR: Int = 0xFFFFDE88.toInt()

        @ColorInt
        private const val TO_SHRINK_HINT_COLOR: Int = 0xFFFFDE88.toInt()

        @ColorInt
        private const val TO_SHRINK_HINT_COLOR_BG_PRESSED: Int = 0x55999999

        @ColorInt
        private const val TO_EXPAND_HINT_COLOR_BG_PRESSED: Int = 0x55999999

        private const val GAP_TO_EXPAND_HINT = " "

        private const val GAP_TO_SHRINK_HINT = " "

        private const val SHOW_NEW_LINE = false

        const val STATE_SHRINK: Int = 0
        const val STATE_EXPAND: Int = 1

        /** 最多显示行数 */
        private const val MAX_LINES_ON_SHRINK: Int = 2

        /** 是否显示展开收缩提示文字 */
        private const val SHOW_TO_EXPAND_HINT: Boolean = true

        private const val SHOW_TO_SHRINK_HINT: Boolean = true

        private const val TOGGLE_ENABLE: Boolean = true

    }

    /**
     * Holds STATE_SHRINK or STATE_EXPAND, and getDisplayTextByConfig picks its branch from it; any
     * other value, such as one read from etv_InitState, matches neither branch, so the text is
     * shown unchanged.
     */
    var mCurrState: Int = 0

    var mEllipsisHint: String? = null

    var mGapToExpandHint: String = GAP_TO_EXPAND_HINT

    var mGapToShrinkHint: String = GAP_TO_SHRINK_HINT

    var mToExpandHint: String? = null

    var mToShrinkHint: String? = null

    var mToggleEnable = TOGGLE_ENABLE

    var mShowToExpandHint = SHOW_TO_EXPAND_HINT

    var mShowToShrinkHint = SHOW_TO_SHRINK_HINT

    /**
     * Zero or less turns shrinking off, and getDisplayTextByConfig then returns the original text
     * as it is.
     */
    var mMaxLinesOnShrink = MAX_LINES_ON_SHRINK

    @ColorInt
    var mToExpandHintColor: Int = TO_EXPAND_HINT_COLOR

    @ColorInt
    var mToShrinkHintColor: Int = TO_SHRINK_HINT_COLOR

    @ColorInt
    var mToExpandHintColorBgPressed: Int = TO_EXPAND_HINT_COLOR_BG_PRESSED

    @ColorInt
    var mToShrinkHintColorBgPressed: Int = TO_SHRINK_HINT_COLOR_BG_PRESSED

    /**
     * When true, init puts a line break before both hints, and the expand hint is left out of the
     * width reserved on the last shrunk line.
     */
    var mNewline = SHOW_NEW_LINE

    private var onExpandShrinkClick: (() -> Unit)? = null

    fun setOnExpandShrinkClick(block: (() -> Unit)?) {
        onExpandShrinkClick = block
    }

    /**
     * Both hints share this span. When onExpandShrinkClick is set, it replaces the built-in toggle
     * instead of running with it. The span is created lazily, so its colours are read at first
     * use.
     */
    private val mTouchableSpan: QMUITouchableSpan by lazy {
        object : QMUITouchableSpan(mToExpandHintColor, mToExpandHintColor, 0, 0) {
            override fun onSpanClick(widget: View) {
                onExpandShrinkClick?.invoke() ?: toggle()
            }
        }
    }

    /**
     * Measuring layout built by getDisplayTextByConfig; getValidLayout falls back to the view's
     * own layout while this is null.
     */
    private var mLayout: Layout? = null

    /**
     * Fallback width used when the view has no width yet; while it is zero, the text is left
     * unshrunk.
     */
    private var mFutureTextViewWidth: Int = 0
    private var mLayoutWidth: Int = 0

    /**
     * Line count of the full text from the last measure, or -1 while it is unknown.
     */
    private var mTextLineCount = -1

    /**
     * Kept so that toggle and the first layout pass re-apply the buffer type last given to
     * setText.
     */
    private var mBufferType: BufferType? = BufferType.NORMAL

    private var mOrigText: CharSequence? = null

    init {

        // Captures any text already applied, so the first layout pass can decorate it.
        mOrigText = text
        initAttr(context, attrs)
        setMovementMethodDefault()

        // A null ellipsis gets the default, while an empty one from XML is kept; blank hints fall
        // back to the built-in Chinese words.
        if (mEllipsisHint == null) {
            mEllipsisHint = ELLIPSIS_HINT
        }
        if (mToExpandHint.isNullOrBlank()) {
            mToExpandHint = "全文"
        }
        if (mToShrinkHint.isNullOrBlank()) {
            mToShrinkHint = "收起"
        }

        if (mNewline) {
            mToExpandHint = "\n$mToExpandHint"
            mToShrinkHint = "\n$mToShrinkHint"
        }

        // 获取TextView宽度
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so decoration runs only once, on the first
                // layout, when a width is known.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                setTextInternal(getDisplayTextByConfig(), mBufferType)
            }
        })
    }

    /**
     * Returns mOrigText unchanged when it is empty, when shrinking is off, when no width is known,
     * when the state matches neither branch, or when the text fits in mMaxLinesOnShrink lines;
     * otherwise it returns a frozen SpannedString with hints and spans added.
     */
    private fun getDisplayTextByConfig(): CharSequence? {
        var textTmp = mOrigText
        if (textTmp.isNullOrEmpty()) {
            return mOrigText
        }
        if (mMaxLinesOnShrink <= 0) {
            return mOrigText
        }

        // The width of the current layout wins. Otherwise the view width minus padding is used;
        // for example, width 720 with 16 and 16 padding gives 688.
        layout?.apply {
            mLayoutWidth = width
        }
        if (mLayoutWidth <= 0) {
            mLayoutWidth = if (width == 0) {
                if (mFutureTextViewWidth == 0) {
                    return mOrigText
                } else {
                    mFutureTextViewWidth - paddingLeft - paddingRight
                }
            } else {
                width - paddingLeft - paddingRight
            }
        }
        mTextLineCount = -1

        when (mCurrState) {
            STATE_SHRINK -> {
                // Lays out the full text at the content width, with spacing multiplier 1, no extra
                // spacing and no font padding, so its line breaks match what the view would draw.
                mLayout = DynamicLayout(
                    textTmp,
                    paint,
                    mLayoutWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1f,
                    0f,
                    false
                )
                mTextLineCount = getValidLayout().lineCount
                if (mTextLineCount <= mMaxLinesOnShrink) {
                    return textTmp
                }
                // indexStart and indexEnd bound the last line that is kept; with 2 shrink lines,
                // that is line index 1.
                var indexEnd = getValidLayout().getLineEnd(mMaxLinesOnShrink - 1)
                val indexStart = getValidLayout().getLineStart(mMaxLinesOnShrink - 1)
                // 该行剩余宽度
                val widthLast = getValidLayout().width - paint.measureText(
                    textTmp.subSequence(indexStart, indexEnd)
                        .toString()
                )
                // Room needed after the cut: the ellipsis, plus the gap and expand hint unless the
                // hint is hidden or goes on its own line.
                val expandHintWidth = paint.measureText(
                    (mEllipsisHint ?: "").plus(
                        (if (mShowToExpandHint && !mNewline) {
                            mGapToExpandHint
                                .plus(mToExpandHint)
                        } else {
                            null
                        }) ?: ""
                    )
                )
                // 最后一行剩余宽度不足以放下expandHint和省略号, 则向前缩短indexEnd直到放得下
                if (widthLast < expandHintWidth) {
                    // Walks back one character at a time, measuring the removed tail, until the
                    // leftover width plus the freed width covers the hint. For example, with 10px
                    // left, a 40px hint and last three characters of 36px, it stops at -3 because
                    // 10+36≥40. If it reaches indexStart instead, the whole last line is dropped.
                    var counter = 0
                    var widthCur = 0f
                    while (true) {
                        counter--
                        val indexNewEnd = indexEnd + counter
                        if (indexNewEnd <= indexStart) {
                            break
                        }
                        widthCur = paint.measureText(
                            textTmp.subSequence(
                                indexNewEnd, indexEnd
                            ).toString()
                        )
                        if (widthLast + widthCur >= expandHintWidth) {
                            break
                        }
                    }
                    indexEnd += counter
                }
                val sSB = SpannableStringBuilder()
                val sub = textTmp.subSequence(0, indexEnd)
                // 去掉末尾换行
                val subTemp = sub.trimEnd { it == '\n' }
                sSB.append(subTemp) // 省略号前段
                sSB.append(mGapToExpandHint)
                // The ellipsis only gets the expand colour; only the hint after it carries the
                // clickable span.
                val span = ForegroundColorSpan(mToExpandHintColor)
                val ellipsisStart = sSB.length
                sSB.append(mEllipsisHint) // 省略号
                sSB.setSpan(span, ellipsisStart, sSB.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                if (mShowToExpandHint) {
                    val hintStart = sSB.length
                    sSB.append(mToExpandHint) // 展开提示
                    sSB.setSpan(
                        mTouchableSpan,
                        hintStart,
                        sSB.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                textTmp = SpannedString(sSB)
            }

            STATE_EXPAND -> {
                // With the shrink hint turned off, expanded text is shown plain.
                if (!mShowToShrinkHint) {
                    return textTmp
                }
                mLayout = DynamicLayout(
                    textTmp,
                    paint,
                    mLayoutWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1f,
                    0f,
                    false)
                mTextLineCount = getValidLayout().lineCount
                // Text short enough to fit when shrunk gets no shrink hint, since there is nothing
                // to collapse.
                if (mTextLineCount <= mMaxLinesOnShrink) {
                    return textTmp
                }
                val spannable = SpannableStringBuilder()
                spannable.append(textTmp)
                spannable.append(mGapToShrinkHint)
                val hintStart = spannable.length
                spannable.append(mToShrinkHint)
                spannable.setSpan(
                    mTouchableSpan,
                    hintStart,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                textTmp = SpannedString(spannable)
            }

        }
        return textTmp
    }

    /**
     * Any state other than STATE_EXPAND becomes STATE_EXPAND, and the text is rebuilt from
     * mOrigText, not from what is on screen.
     */
    fun toggle() {
        mCurrState = if (mCurrState == STATE_EXPAND) STATE_SHRINK else STATE_EXPAND
        setTextInternal(getDisplayTextByConfig(), mBufferType)
    }

    private fun getValidLayout(): Layout {
        return mLayout ?: layout
    }

    /**
     * Each outside call replaces the original text and decorates it for the current state.
     * Internal updates go through setTextInternal, so decorated text never becomes mOrigText.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        mOrigText = text
        mBufferType = type
        setTextInternal(getDisplayTextByConfig(), type)
    }

    private fun setTextInternal(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
    }

    /**
     * Only attributes present in XML are visited, so the field defaults stay for the rest.
     */
    private fun initAttr(context: Context, attrs: AttributeSet?) {
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView) ?: return
        for (i in 0 until typedArray.indexCount) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                R.styleable.ExpandableTextView_etv_MaxLinesOnShrink -> {
                    mMaxLinesOnShrink = typedArray.getInteger(attr, MAX_LINES_ON_SHRINK)
                    // The TextView maxLines is set to the shrink count only when maxLines reads
                    // -1.
                    if (maxLines == -1) {
                        maxLines = mMaxLinesOnShrink
                    }
                }

                R.styleable.ExpandableTextView_etv_EllipsisHint ->
                    mEllipsisHint = typedArray.getString(attr)

                R.styleable.ExpandableTextView_etv_ToExpandHint ->
                    mToExpandHint = typedArray.getString(attr)

                R.styleable.ExpandableTextView_etv_ToShrinkHint ->
                    mToShrinkHint = typedArray.getString(attr)

                R.styleable.ExpandableTextView_etv_EnableToggle ->
                    mToggleEnable = typedArray.getBoolean(attr, TOGGLE_ENABLE)

                R.styleable.ExpandableTextView_etv_ToExpandHintShow ->
                    mShowToExpandHint = typedArray.getBoolean(attr, SHOW_TO_EXPAND_HINT)

                R.styleable.ExpandableTextView_etv_ToShrinkHintShow ->
                    mShowToShrinkHint = typedArray.getBoolean(attr, SHOW_TO_SHRINK_HINT)

                R.styleable.ExpandableTextView_etv_ToExpandHintColor ->
                    mToExpandHintColor = typedArray.getInteger(attr, TO_EXPAND_HINT_COLOR)

                R.styleable.ExpandableTextView_etv_ToShrinkHintColor ->
                    mToShrinkHintColor = typedArray.getInteger(attr, TO_SHRINK_HINT_COLOR)

                R.styleable.ExpandableTextView_etv_ToExpandHintColorBgPressed ->
                    mToExpandHintColorBgPressed = typedArray.getInteger(attr, TO_EXPAND_HINT_COLOR_BG_PRESSED)

                R.styleable.ExpandableTextView_etv_ToShrinkHintColorBgPressed ->
                    mToShrinkHintColorBgPressed = typedArray.getInteger(attr, TO_SHRINK_HINT_COLOR_BG_PRESSED)

                R.styleable.ExpandableTextView_etv_InitState ->
                    mCurrState = typedArray.getInteger(attr, STATE_SHRINK)

                R.styleable.ExpandableTextView_etv_GapToExpandHint ->
                    mGapToExpandHint = typedArray.getString(attr)!!

                R.styleable.ExpandableTextView_etv_GapToShrinkHint ->
                    mGapToShrinkHint = typedArray.getString(attr)!!

                R.styleable.ExpandableTextView_etv_Newline ->
                    mNewline = typedArray.getBoolean(attr, SHOW_NEW_LINE)

            }
        }
        // The TypedArray is recycled after all attributes are read.
        typedArray.recycle()
    }

}
