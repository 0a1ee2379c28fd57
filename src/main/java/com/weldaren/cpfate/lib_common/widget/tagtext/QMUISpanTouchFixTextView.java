/*
 * Gives spans inside a text view a pressed look and a tap of their own, and controls whether
 * touches elsewhere in the view are consumed or left alone. setMovementMethodDefault installs
 * SpanTouchMovementMethod. It looks up the ITouchableSpan under each event and holds the one
 * pressed on down until up or cancel. It redraws the view whenever that span's pressed state
 * changes. Both flags are stored on the view: needForceEventToParent is applied when set and again
 * after the movement method is installed, and enableScroller is read by the movement method on
 * every event.
 */
package com.weldaren.cpfate.lib_common.widget.tagtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose {@link ITouchableSpan}s show a pressed state and take taps once
 * {@link #setMovementMethodDefault()} is called. With setNeedForceEventToParent(true) the view is
 * not clickable itself, so touches outside the spans go on to the parent (a list row, say). With
 * setEnableScroller(false) such touches do not scroll the text either.
 */
public class QMUISpanTouchFixTextView extends AppCompatTextView {
    /**
     * When true, applyForceEventToParent clears focusable, clickable and long-clickable each time
     * the setter or setMovementMethodDefault runs.
     */
    private boolean needForceEventToParent = false;
    /**
     * Read directly by SpanTouchMovementMethod; false makes every event that no span takes return
     * false instead of reaching LinkMovementMethod.
     */
    private boolean enableScroller = true;

    public QMUISpanTouchFixTextView(Context context) {
        this(context, null);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMovementMethodDefault() {
        setMovementMethod(new SpanTouchMovementMethod());
        // A transparent highlight hides any selection colour the movement method draws, so only
        // the span's own pressed colours show.
        setHighlightColor(Color.TRANSPARENT);
        // setMovementMethod makes the view clickable again.
        applyForceEventToParent();
    }

    public void setNeedForceEventToParent(boolean needForceEventToParent) {
        this.needForceEventToParent = needForceEventToParent;
        applyForceEventToParent();
    }

    private void applyForceEventToParent() {
        if (needForceEventToParent) {
            setFocusable(false);
            setClickable(false);
            setLongClickable(false);
        }
    }

    public boolean getEnableScroller() {
        return enableScroller;
    }

    public void setEnableScroller(boolean enableScroller) {
        this.enableScroller = enableScroller;
    }

    /**
     * Each setMovementMethodDefault call makes a new instance, so touchedSpan belongs to one
     * view's gestures.
     */
    private static class SpanTouchMovementMethod extends LinkMovementMethod {
        /** The span pressed on ACTION_DOWN, tracked until the gesture ends. */
        private ITouchableSpan touchedSpan;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Looked up on every action, so MOVE and UP can compare the span now under the finger
            // with the one pressed on down.
            ITouchableSpan span = findSpan(widget, buffer, event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A down outside any span stores null, so the following MOVE and UP skip the
                    // span branches.
                    touchedSpan = span;
                    if (span != null) {
                        span.setPressed(true);
                        widget.invalidate();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchedSpan != null) {
                        // Leaving the span releases its pressed look; coming back restores it.
                        touchedSpan.setPressed(span == touchedSpan);
                        widget.invalidate();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchedSpan != null) {
                        ITouchableSpan touched = touchedSpan;
                        // Cleared before onClick runs, so the next gesture starts with no pressed
                        // span even if the callback throws.
                        touchedSpan = null;
                        touched.setPressed(false);
                        widget.invalidate();
                        // Pressed on span A and lifted on span B or on plain text: A is released
                        // and the event consumed, but no click fires.
                        if (span == touched) {
                            touched.onClick(widget);
                        }
                        return true;
                    }
                    if (span != null) {
                        // Lifting on a span that was not pressed is no tap on it; only end scrolling.
                        return (!(widget instanceof QMUISpanTouchFixTextView)
                                || ((QMUISpanTouchFixTextView) widget).enableScroller)
                                && Touch.onTouchEvent(widget, buffer, event);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (touchedSpan != null) {
                        touchedSpan.setPressed(false);
                        touchedSpan = null;
                        widget.invalidate();
                        return true;
                    }
                    break;
                default:
                    break;
            }
            // Events no span took: with scrolling off the view does not consume them, otherwise
            // LinkMovementMethod scrolls and handles its own clickable spans.
            if (widget instanceof QMUISpanTouchFixTextView
                    && !((QMUISpanTouchFixTextView) widget).enableScroller) {
                return false;
            }
            return super.onTouchEvent(widget, buffer, event);
        }

        private static ITouchableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
            Layout layout = widget.getLayout();
            if (layout == null) {
                return null;
            }
            // Maps view coordinates to layout coordinates, e.g. touch x 120, total left padding
            // 20, scrollX 0 gives x 100.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            // Touches above the first line or below the last hit no span; y equal to the layout
            // height still counts.
            if (y < 0 || y > layout.getHeight()) {
                return null;
            }
            int line = layout.getLineForVertical(y);
            // Touches beside the text of a line hit nothing.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                return null;
            }
            int offset = layout.getOffsetForHorizontal(line, x);
            ITouchableSpan[] spans = buffer.getSpans(offset, offset, ITouchableSpan.class);
            // When several touchable spans cover the offset, the first one getSpans returns wins.
            return spans.length > 0 ? spans[0] : null;
        }
    }
}
