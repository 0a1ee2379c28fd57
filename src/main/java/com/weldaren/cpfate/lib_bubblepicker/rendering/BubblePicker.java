/*
 * Lays out and draws the picker's items as circles and turns taps into selection changes.
 * setAdapter copies the items and marks the layout dirty; onDraw runs layoutBubbles only when
 * layoutDirty is set, starts the appear animation if one is pending, then draws each circle
 * between the view centre and its laid-out spot according to appearProgress. Drawing and touch
 * handling share scrollOffset: a vertical drag past the touch slop scrolls, and a short tap is
 * mapped back into content coordinates through bubbleAt and then toggle. Selection lives on each
 * PickerItem, so selectedCount scans the items every time.
 */
package com.weldaren.cpfate.lib_bubblepicker.rendering;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.weldaren.cpfate.lib_bubblepicker.BubblePickerListener;
import com.weldaren.cpfate.lib_bubblepicker.R;
import com.weldaren.cpfate.lib_bubblepicker.adapter.BubblePickerAdapter;
import com.weldaren.cpfate.lib_bubblepicker.model.BubbleGradient;
import com.weldaren.cpfate.lib_bubblepicker.model.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the adapter's items as round bubbles in centred rows; a tap selects or deselects a bubble
 * and tells the listener. Rows taller than the view scroll vertically. Unless centerImmediately
 * is set, the bubbles gather from the centre when they first appear.
 */
public class BubblePicker extends View {

    /**
     * On the 1..100 scale of setBubbleSize; 50 gives a base diameter of width * 50 / 160, so
     * 337.5px on a 1080px-wide view.
     */
    private static final int DEFAULT_BUBBLE_SIZE = 50;
    /**
     * Selected bubbles are drawn this much larger, which is why layout caps every diameter at
     * avail / 1.1 so a selected bubble still fits the row.
     */
    private static final float SELECTED_SCALE = 1.1f;

    private BubblePickerAdapter adapter;
    private BubblePickerListener listener;
    private boolean centerImmediately;
    private int bubbleSize = DEFAULT_BUBBLE_SIZE;
    private int maxSelectedCount;
    /**
     * Painted under the bubbles only when its alpha is not zero.
     */
    private int backgroundColor;

    /**
     * Copied from the adapter in setAdapter; the centre and radius arrays use the same positions.
     */
    private final List<PickerItem> items = new ArrayList<>();
    // Laid-out centre and radius of each item, in content coordinates.
    private float[] centerX = new float[0];
    private float[] centerY = new float[0];
    private float[] radius = new float[0];
    /**
     * Height of all rows plus padding, plus the centring shift when the rows are shorter than the
     * view; maxScroll is derived from it.
     */
    private float contentHeight;
    /**
     * Set by setAdapter, setBubbleSize and onSizeChanged, and cleared by layoutBubbles, which
     * onDraw and bubbleAt both run on demand.
     */
    private boolean layoutDirty = true;
    /**
     * Pixels scrolled down from the top of the content, kept within 0..maxScroll().
     */
    private float scrollOffset;

    /**
     * 0 puts every bubble at the view centre with no radius, 1 at its laid-out spot; it stays 1
     * when no animation runs.
     */
    private float appearProgress = 1f;
    /**
     * Set by a non-empty setAdapter and consumed by the next onDraw.
     */
    private boolean appearPending;
    private ValueAnimator appearAnimator;

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Movement up to this many pixels still counts as a tap rather than a drag.
     */
    private final int touchSlop;
    /**
     * 14sp in pixels, used for any item whose textSize is 0 or less.
     */
    private final float defaultTextSize;
    /**
     * Position and scroll at ACTION_DOWN; the drag offset and the tap distance are both measured
     * from here.
     */
    private float downX;
    private float downY;
    private float downScroll;
    private boolean dragging;

    public BubblePicker(Context context) {
        this(context, null);
    }

    public BubblePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubblePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubblePicker, defStyleAttr, 0);
        backgroundColor = a.getColor(R.styleable.BubblePicker_backgroundColor, Color.TRANSPARENT);
        maxSelectedCount = a.getInt(R.styleable.BubblePicker_maxSelectedCount, 0);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        // With centre alignment the x passed to drawText is the middle of the title, so onDraw can
        // pass the bubble's cx straight in.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public BubblePickerAdapter getAdapter() {
        return adapter;
    }

    /** Reads every item from the adapter and shows them. */
    public void setAdapter(BubblePickerAdapter adapter) {
        this.adapter = adapter;
        // The list is replaced, not merged; a null adapter leaves it empty.
        items.clear();
        if (adapter != null) {
            for (int i = 0, count = adapter.getTotalCount(); i < count; i++) {
                items.add(adapter.getItem(i));
            }
        }
        // The new content may be shorter, so scrolling starts again from the top.
        scrollOffset = 0;
        layoutDirty = true;
        // Stops the old animation so its updates no longer write appearProgress.
        if (appearAnimator != null) {
            appearAnimator.cancel();
        }
        // Decided at the next draw, since callers set centerImmediately after the adapter.
        appearPending = !items.isEmpty();
        invalidate();
    }

    public BubblePickerListener getListener() {
        return listener;
    }

    public void setListener(BubblePickerListener listener) {
        this.listener = listener;
    }

    public boolean getCenterImmediately() {
        return centerImmediately;
    }

    /** true shows the bubbles in place at once; false lets them gather from the centre. */
    public void setCenterImmediately(boolean centerImmediately) {
        this.centerImmediately = centerImmediately;
        // end() jumps the animator to its final value and calls the update listener, so
        // appearProgress becomes 1 at once.
        if (centerImmediately && appearAnimator != null) {
            appearAnimator.end();
        }
    }

    public int getBubbleSize() {
        return bubbleSize;
    }

    /** 1..100: the base bubble diameter, as a share of the view width (100 is 5/8 of it). */
    public void setBubbleSize(int bubbleSize) {
        // Clamped, so 150 becomes 100 and 0 becomes 1.
        this.bubbleSize = Math.max(1, Math.min(100, bubbleSize));
        layoutDirty = true;
        invalidate();
    }

    public int getMaxSelectedCount() {
        return maxSelectedCount;
    }

    /** 0 for no limit. */
    public void setMaxSelectedCount(int maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }

    /**
     * The view never calls these itself; the host forwards its own lifecycle so a paused appear
     * animation continues where it stopped.
     */
    public void onResume() {
        if (appearAnimator != null && appearAnimator.isPaused()) {
            appearAnimator.resume();
        }
    }

    public void onPause() {
        if (appearAnimator != null && appearAnimator.isRunning()) {
            appearAnimator.pause();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Base size, row packing and vertical centring all depend on the size, so the next draw
        // lays out again.
        layoutDirty = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ending rather than cancelling leaves appearProgress at 1, so the bubbles are in place if
        // the view is attached again.
        if (appearAnimator != null) {
            appearAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    private float textSizeOf(PickerItem item) {
        return item.getTextSize() > 0 ? item.getTextSize() : defaultTextSize;
    }

    /** Packs the bubbles into rows, each row centred, the whole centred when it fits. */
    private void layoutBubbles() {
        layoutDirty = false;
        int count = items.size();
        centerX = new float[count];
        centerY = new float[count];
        radius = new float[count];
        // Inner width; rows are packed into this.
        float avail = getWidth() - getPaddingLeft() - getPaddingRight();
        // With no items or no width yet the arrays stay empty, so nothing is drawn and no tap
        // hits.
        if (count == 0 || avail <= 0) {
            contentHeight = 0;
            return;
        }
        // Uses the full width, not avail: 1080px wide at size 50 gives 337.5px.
        float base = getWidth() * bubbleSize / 160f;
        // 15% of the base, about 50.6px for a 337.5px base, used between bubbles and between rows.
        float gap = base * 0.15f;
        float[] diameter = new float[count];
        for (int i = 0; i < count; i++) {
            PickerItem item = items.get(i);
            textPaint.setTextSize(textSizeOf(item));
            String title = item.getTitle() == null ? "" : item.getTitle();
            // Room for the title plus one and a half text sizes, e.g. a 200px title at 42px text
            // needs 263px.
            float fit = textPaint.measureText(title) + textSizeOf(item) * 1.5f;
            // A bubble is never smaller than the base, and never wider than the selected scale
            // allows in the inner width.
            diameter[i] = Math.min(avail / SELECTED_SCALE, Math.max(base, fit));
        }
        // y is the top of the current row.
        float y = getPaddingTop() + gap;
        int rowStart = 0;
        while (rowStart < count) {
            int rowEnd = rowStart;
            float rowWidth = diameter[rowStart];
            float rowHeight = diameter[rowStart];
            // Greedy packing: the first bubble of a row is always taken, then the next ones while
            // the row plus a gap still fits in avail.
            while (rowEnd + 1 < count && rowWidth + gap + diameter[rowEnd + 1] <= avail) {
                rowEnd++;
                rowWidth += gap + diameter[rowEnd];
                rowHeight = Math.max(rowHeight, diameter[rowEnd]);
            }
            // Splits the unused width evenly on both sides so the row is centred.
            float x = getPaddingLeft() + (avail - rowWidth) / 2;
            for (int i = rowStart; i <= rowEnd; i++) {
                radius[i] = diameter[i] / 2;
                centerX[i] = x + radius[i];
                // Every bubble in a row shares the row's centre line, so smaller ones sit centred
                // against the tallest.
                centerY[i] = y + rowHeight / 2;
                x += diameter[i] + gap;
            }
            y += rowHeight + gap;
            rowStart = rowEnd + 1;
        }
        // Includes the gap below the last row and the bottom padding.
        contentHeight = y + getPaddingBottom();
        // When the content is shorter than the view, half the spare height moves every bubble
        // down: view 1000, content 600 gives a shift of 200, and contentHeight grows to 800, so
        // maxScroll stays 0.
        float shift = (getHeight() - contentHeight) / 2;
        if (shift > 0) {
            for (int i = 0; i < count; i++) {
                centerY[i] += shift;
            }
            contentHeight += shift;
        }
        // Keeps the old scroll inside the new range after the content height changes.
        scrollOffset = Math.max(0, Math.min(maxScroll(), scrollOffset));
    }

    private float maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    private void startAppearing() {
        appearPending = false;
        // centerImmediately is read here, at the first draw, not when the adapter was set.
        if (centerImmediately) {
            appearProgress = 1f;
            return;
        }
        appearProgress = 0f;
        // Runs 0 to 1 over 600 ms and redraws on every frame.
        appearAnimator = ValueAnimator.ofFloat(0f, 1f);
        appearAnimator.setDuration(600);
        appearAnimator.addUpdateListener(animation -> {
            appearProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        appearAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Color.alpha(backgroundColor) != 0) {
            canvas.drawColor(backgroundColor);
        }
        // Layout runs before the animation starts, so the gathering motion begins from real
        // positions and a known width.
        if (layoutDirty) {
            layoutBubbles();
        }
        if (appearPending) {
            startAppearing();
        }
        float midX = getWidth() / 2f;
        // The view centre in content coordinates, so the bubbles gather towards the visible middle
        // whatever the scroll.
        float midY = getHeight() / 2f + scrollOffset;
        for (int i = 0; i < items.size(); i++) {
            PickerItem item = items.get(i);
            // Linear step from the centre to the laid-out spot: centerX 100, midX 540 and progress
            // 0.5 give 320.
            float cx = midX + (centerX[i] - midX) * appearProgress;
            // Subtracting the scroll converts to screen coordinates; at progress 0 every bubble
            // sits at getHeight() / 2.
            float cy = midY + (centerY[i] - midY) * appearProgress - scrollOffset;
            float r = radius[i] * appearProgress * (item.isSelected() ? SELECTED_SCALE : 1f);
            // Skips bubbles with no radius yet and those entirely above or below the view.
            if (r <= 0 || cy + r < 0 || cy - r > getHeight()) {
                continue;
            }
            BubbleGradient gradient = item.isSelected() ? item.getGradientSelect() : item.getGradientNormal();
            if (gradient == null) {
                bubblePaint.setShader(null);
                bubblePaint.setColor(item.isSelected() ? Color.GRAY : Color.LTGRAY);
            } else {
                boolean vertical = gradient.getDirection() == BubbleGradient.VERTICAL;
                // Opaque paint colour so the shader's colours show; the alpha set below then fades
                // the whole fill.
                bubblePaint.setColor(Color.BLACK);
                // The gradient spans the circle's diameter in its direction, and CLAMP holds the
                // end colours beyond it.
                bubblePaint.setShader(new LinearGradient(
                        vertical ? cx : cx - r, vertical ? cy - r : cy,
                        vertical ? cx : cx + r, vertical ? cy + r : cy,
                        gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.CLAMP));
            }
            // overlayAlpha is clamped to 0..1 and scaled to 0..255, so 0.5 becomes 128.
            bubblePaint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, item.getOverlayAlpha()))));
            canvas.drawCircle(cx, cy, r, bubblePaint);

            String title = item.getTitle();
            if (title != null && !title.isEmpty()) {
                // The text grows with the bubble during the appear animation.
                textPaint.setTextSize(textSizeOf(item) * appearProgress);
                textPaint.setColor(item.getTextColor());
                // Titles wider than 1.7 radii, 85% of the diameter, are cut with an ellipsis at
                // the end.
                CharSequence shown = TextUtils.ellipsize(title, textPaint, r * 1.7f, TextUtils.TruncateAt.END);
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Moves the baseline so the glyph box is centred on cy: ascent is negative, so
                // this adds half the text height less the descent.
                canvas.drawText(shown, 0, shown.length(), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled picker consumes nothing, so touches fall through to views behind it.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downScroll = scrollOffset;
                dragging = false;
                // Claiming the down event is what delivers the later moves and the up.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // Only vertical travel past the slop starts a drag, and only when the content can
                // scroll; sideways movement never drags.
                if (!dragging && Math.abs(dy) > touchSlop && maxScroll() > 0) {
                    dragging = true;
                    if (getParent() != null) {
                        // Keeps a scrolling parent from taking the gesture once the picker is
                        // scrolling.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    // Scroll follows the finger from the down position: moving 100px down cuts the
                    // scroll by 100, clamped to 0..maxScroll.
                    scrollOffset = Math.max(0, Math.min(maxScroll(), downScroll - dy));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap needs no drag and an up within the slop of the down point.
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    performClick();
                    // Adding the scroll turns the screen y into the content coordinates used by
                    // centerY.
                    int index = bubbleAt(event.getX(), event.getY() + scrollOffset);
                    if (index >= 0) {
                        toggle(items.get(index));
                    }
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Returns the first bubble whose laid-out circle holds the point, or -1; it uses the unscaled
     * radius and final positions, not the animated ones.
     */
    private int bubbleAt(float x, float y) {
        if (layoutDirty) {
            layoutBubbles();
        }
        for (int i = 0; i < items.size(); i++) {
            if (Math.hypot(x - centerX[i], y - centerY[i]) <= radius[i]) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(PickerItem item) {
        // Deselecting is always allowed; a selection beyond the limit leaves the item unchanged
        // and only calls onMaxCountSelected, e.g. with a limit of 3 and 3 selected.
        if (item.isSelected()) {
            item.setSelected(false);
            if (listener != null) {
                listener.onBubbleDeselected(item);
            }
        } else if (maxSelectedCount > 0 && selectedCount() >= maxSelectedCount) {
            if (listener != null) {
                listener.onMaxCountSelected();
            }
        } else {
            item.setSelected(true);
            if (listener != null) {
                listener.onBubbleSelected(item);
            }
        }
        invalidate();
    }

    /**
     * Counts across all items, including any the adapter handed over already selected.
     */
    private int selectedCount() {
        int count = 0;
        for (PickerItem item : items) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    }
}
