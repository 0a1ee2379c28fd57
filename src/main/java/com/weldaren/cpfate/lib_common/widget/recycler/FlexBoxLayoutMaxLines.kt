package com.weldaren.cpfate.lib_common.widget.recycler

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class FlexBoxLayoutMaxLines @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FlexboxLayoutManager(context) {

    /**
     * Overrides the line list read by the flex layout. The size check keeps subList(1, size) from
     * being called on an empty list, where it would throw.
     */
    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        return super.getFlexLinesInternal().apply {
            if(this.size > 1) {
                subList(1, size).clear()
            }
        }
    }
}
