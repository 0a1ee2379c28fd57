package com.weldaren.cpfate.lib_common.widget.tagtext;

import android.view.View;

/**
 * A span that shows a pressed state while touched and takes the tap, as driven by
 * {@link QMUISpanTouchFixTextView}.
 */
public interface ITouchableSpan {
    void setPressed(boolean pressed);

    void onClick(View widget);
}
