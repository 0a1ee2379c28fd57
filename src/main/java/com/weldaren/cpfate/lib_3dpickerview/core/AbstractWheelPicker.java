/*
 * Draws a scrollable text wheel as a cylinder, where one float offset, measured in pixels along
 * the wheel, drives both drawing and picking. A drag moves offset directly. On release an
 * OverScroller glides to the nearest whole item, computeScroll follows that animation, and settle
 * fixes currentIndex and notifies the listener. Item spacing comes from unit(), and radius() is
 * derived so that the visible items fill half the circumference. Whenever either of these may
 * change, offset is rebuilt from currentIndex and any running animation is dropped. Subclasses
 * only supply the count, text and data for each position.
 */
package com.weldaren.cpfate.lib_3dpickerview.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;

import com.weldaren.cpfate.lib_3dpickerview.R;
import com.weldaren.cpfate.lib_3dpickerview.widget.IPickerView;

/**
 * A vertical wheel: the items sit on a cylinder seen from the front and scroll past a centre band;
 * the item that comes to rest in the band is the picked one. Subclasses supply the items from
 * their adapter of type A.
 */
public abstract class AbstractWheelPicker<A> extends View implements IPickerView {

    /** Which edges of the wheel fade out (setShadow's first argument). */
    public static final int SHADOW_BOTH = 0;
    /**
     * SHADOW_TOP fades only the upper half: shadowAlpha keeps items below the centre fully opaque,
     * and SHADOW_BOTTOM does the reverse.
     */
    public static final int SHADOW_TOP = 1;
    public static final int SHADOW_BOTTOM = 2;

    public interface OnWheelPickedListener {
        /**
         * Called when the wheel comes to rest on another item. data is the adapter's item;
         * fromUser is true when a drag or fling moved the wheel.
         */
        void onWheelSelected(AbstractWheelPicker<?> picker, int index, Object data, boolean fromUser);
    }

    /**
     * Subclasses read this through getItemCount, getItemText and getItemData; setAdapter replaces
     * it and clamps the current index to the new count.
     */
    protected A adapter;
    private OnWheelPickedListener onWheelPickedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Animates the snap to an item; in onTouchEvent it is also used, without animating, to find
     * where a fling would land.
     */
    private final OverScroller scroller;
    /**
     * Obtained on the first touch event and recycled on ACTION_UP or ACTION_CANCEL, so it is null
     * between gestures.
     */
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private int visibleItemCount;
    private int itemSpace;
    /**
     * Zero means not set: onMeasure then uses the widest text, and unit() uses the font height.
     */
    private int itemWidth;
    private int itemHeight;
    private int textColor;
    private int textSize;
    private int lineColor;
    private int lineWidth;
    private int shadowGravity = SHADOW_BOTH;
    private float shadowFactor;
    private int scrollOverOffset;
    private float scrollMoveFactor = 1f;
    private float scrollAnimFactor = 1f;
    /**
     * The default of 1 gives no sideways lean in onDraw.
     */
    private int indexFlag = 1;

    /**
     * The picked item; it is changed by setCurrentItem, by the clamp in setAdapter and by settle.
     */
    private int currentIndex;
    // Pixels scrolled along the wheel: item i is in the centre band when offset == i * unit().
    private float offset;
    private float lastTouchY;
    /**
     * The index the running snap will settle on, or -1 when no settle is pending. Touch-down,
     * setCurrentItem, setAdapter and geometry changes reset it, so an interrupted animation never
     * fires the listener.
     */
    private int targetIndex = -1;

    public AbstractWheelPicker(Context context) {
        this(context, null);
    }

    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractWheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        // Reads the styled attributes with defaults of 8dp item space, a faint line, black 16sp
        // text and 7 visible items. A negative index and a visible count below 1 are raised to 0
        // and 1. The TypedArray must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker, defStyleAttr, 0);
        currentIndex = Math.max(0, a.getInt(R.styleable.WheelPicker_wheel_item_index, 0));
        itemSpace = a.getDimensionPixelSize(R.styleable.WheelPicker_wheel_item_space, dp(8));
        lineColor = a.getColor(R.styleable.WheelPicker_wheel_line_color, 0x1F000000);
        lineWidth = a.getDimensionPixelSize(R.styleable.WheelPicker_wheel_line_width, dp(1));
        textColor = a.getColor(R.styleable.WheelPicker_wheel_text_color, Color.BLACK);
        textSize = a.getDimensionPixelSize(R.styleable.WheelPicker_wheel_text_size,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                        getResources().getDisplayMetrics())));
        visibleItemCount = Math.max(1, a.getInt(R.styleable.WheelPicker_wheel_visible_item_count, 7));
        a.recycle();

        // Centre alignment lets onDraw draw each item at x = 0 after translating to the wheel's
        // centre.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    protected abstract int getItemCount();

    protected abstract String getItemText(int position);

    protected abstract Object getItemData(int position);

    public A getAdapter() {
        return adapter;
    }

    /**
     * The current index is kept but clamped to the new count, e.g. index 6 with a 4-item adapter
     * becomes 3, and any snap in progress is cancelled. requestLayout is needed because the width
     * depends on the widest text.
     */
    public void setAdapter(A adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        targetIndex = -1;
        currentIndex = clampIndex(currentIndex);
        offset = currentIndex * unit();
        requestLayout();
        invalidate();
    }

    public void setOnWheelPickedListener(OnWheelPickedListener listener) {
        onWheelPickedListener = listener;
    }

    /**
     * Position of this wheel in a row of wheels: 0 left, 1 middle, 2 right. The items of an outer
     * wheel lean towards the middle of the row as they turn away.
     */
    public void setIndexFlag(int indexFlag) {
        this.indexFlag = indexFlag;
        invalidate();
    }

    /** Moves the wheel to index at once; the listener is not called. */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        targetIndex = -1;
        // Out-of-range values are clamped, so getCurrentItem returns the clamped index rather than
        // the argument.
        currentIndex = clampIndex(index);
        offset = currentIndex * unit();
        invalidate();
    }

    public int getCurrentItem() {
        return currentIndex;
    }

    @Override
    public View asView() {
        return this;
    }

    @Override
    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        geometryChanged();
    }

    public int getItemSpace() {
        return itemSpace;
    }

    @Override
    public void setItemSize(int itemWidth, int itemHeight) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        geometryChanged();
    }

    @Override
    public void setScrollOverOffset(int overOffset) {
        // Read only while dragging: it widens the drag range at both ends, and the release always
        // snaps back inside the items.
        scrollOverOffset = overOffset;
    }

    public int getScrollOverOffset() {
        return scrollOverOffset;
    }

    /** Scales how far a fling carries the wheel. */
    @Override
    public void setScrollAnimFactor(float res) {
        scrollAnimFactor = res;
    }

    public float getScrollAnimFactor() {
        return scrollAnimFactor;
    }

    @Override
    public void setScrollMoveFactor(float factor) {
        scrollMoveFactor = factor;
    }

    public float getScrollMoveFactor() {
        return scrollMoveFactor;
    }

    /** Takes a color, or a color resource id (the callers pass R.color ids). */
    @Override
    public void setTextColor(int textColor) {
        this.textColor = resolveColor(textColor);
        invalidate();
    }

    /** The size is in pixels: callers convert sp to px before passing it. */
    @Override
    public void setTextSize(int textSizeDp) {
        textSize = textSizeDp;
        textPaint.setTextSize(textSize);
        geometryChanged();
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Fades the items towards the edges: gravity is SHADOW_BOTH, SHADOW_TOP or SHADOW_BOTTOM, factor
     * the share (0..1) of the half wheel over which the fade runs.
     */
    @Override
    public void setShadow(int shadowColor, float shadowOffsetY) {
        shadowGravity = shadowColor;
        shadowFactor = shadowOffsetY;
        invalidate();
    }

    @Override
    public void setLineColor(int lineColor) {
        this.lineColor = resolveColor(lineColor);
        invalidate();
    }

    @Override
    public void setLineWidth(int lineWidthDp) {
        lineWidth = dp(lineWidthDp);
        invalidate();
    }

    @Override
    public void setVisibleItemCount(int visibleItemCount) {
        // The height is 2 * radius(), which grows with the count, hence requestLayout.
        this.visibleItemCount = Math.max(1, visibleItemCount);
        requestLayout();
        invalidate();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * A non-zero value is treated as a resource id only when the resources report it as a color
     * resource. A lookup that names another type leaves the value as a color, and zero is returned
     * unchanged.
     */
    private int resolveColor(int color) {
        if (color != 0) {
            try {
                if ("color".equals(getResources().getResourceTypeName(color))) {
                    return ContextCompat.getColor(getContext(), color);
                }
            } catch (Resources.NotFoundException ignored) {
                // Not a resource id, so it is a color value.
            }
        }
        return color;
    }

    /**
     * With no items any non-negative index is kept, so an index set before the data arrives lasts
     * until setAdapter clamps it. Otherwise the index is held in 0..count-1, e.g. 9 with 5 items
     * becomes 4.
     */
    private int clampIndex(int index) {
        int count = getItemCount();
        if (count <= 0) {
            return Math.max(0, index);
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /**
     * unit() may have changed, so offset is rebuilt from currentIndex to keep the same item
     * centred; the running animation and its pending settle are dropped.
     */
    private void geometryChanged() {
        scroller.forceFinished(true);
        targetIndex = -1;
        offset = currentIndex * unit();
        requestLayout();
        invalidate();
    }

    /** Distance between two neighbouring items along the wheel. */
    private float unit() {
        // An explicit item height wins. Otherwise the spacing is the font's line height plus
        // itemSpace, e.g. ascent -30 and descent 8 with 8 px of space give 46. The floor of 1
        // keeps the divisions by unit and radius finite.
        if (itemHeight > 0) {
            return itemHeight + itemSpace;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return Math.max(1f, fm.descent - fm.ascent + itemSpace);
    }

    /** The visible items span half the cylinder's circumference. */
    private float radius() {
        // Example: 7 items spaced 46 px apart span 322 px, so the radius is 322 / pi, about 102.5
        // px.
        return (float) (visibleItemCount * unit() / Math.PI);
    }

    private int maxTextWidth() {
        float max = 0;
        for (int i = 0, count = getItemCount(); i < count; i++) {
            String text = getItemText(i);
            if (text != null) {
                max = Math.max(max, textPaint.measureText(text));
            }
        }
        return (int) Math.ceil(max);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed item width the wheel is as wide as its widest text, with textSize added
        // as margin. The height is the cylinder's diameter, e.g. ceil(2 * 102.5) = 205.
        // resolveSize then fits both values into the parent's limits.
        int contentWidth = itemWidth > 0 ? itemWidth : maxTextWidth() + textSize;
        int contentHeight = (int) Math.ceil(2 * radius());
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        float cx = (left + right) / 2f;
        float cy = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float unit = unit();
        float radius = radius();
        float textRoom = right - left;

        // The two lines bound the centre band, one unit high around cy; they are skipped for a
        // zero width or a fully transparent color.
        if (lineWidth > 0 && Color.alpha(lineColor) != 0) {
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(lineWidth);
            canvas.drawLine(left, cy - unit / 2, right, cy - unit / 2, linePaint);
            canvas.drawLine(left, cy + unit / 2, right, cy + unit / 2, linePaint);
        }

        int count = getItemCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // This baseline offset centres the glyphs vertically on the item's position.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // Sets the sideways lean: flag 0 gives +1 (right), 1 gives 0 and 2 gives -1 (left), so the
        // items of the outer wheels lean towards the middle of the row.
        int lean = Integer.signum(1 - indexFlag);
        int center = Math.round(offset / unit);
        // Only items within half the visible count plus one of the centred item can face the
        // viewer. With 7 visible, 46 px spacing and a radius of 102.5, an item 3 steps away sits
        // at 138 / 102.5 = 1.35 rad and is drawn. An item 4 steps away sits at 1.80 rad, past
        // pi/2, and is skipped below.
        int half = visibleItemCount / 2 + 1;
        for (int i = Math.max(0, center - half); i <= Math.min(count - 1, center + half); i++) {
            // This is the item's arc distance from the centre in radians; at pi/2 or beyond, the
            // item is on the back of the cylinder.
            double angle = (i * unit - offset) / radius;
            if (Math.abs(angle) >= Math.PI / 2) {
                continue;
            }
            float sin = (float) Math.sin(angle);
            float cos = (float) Math.cos(angle);
            float alpha = shadowAlpha(sin);
            if (alpha <= 0) {
                continue;
            }
            String text = getItemText(i);
            if (text == null) {
                continue;
            }
            // Text wider than the content area is cut with an ellipsis at the end.
            if (textPaint.measureText(text) > textRoom) {
                text = TextUtils.ellipsize(text, new android.text.TextPaint(textPaint), textRoom,
                        TextUtils.TruncateAt.END).toString();
            }
            textPaint.setColor(textColor);
            // The fade multiplies the alpha already in textColor, so a partly transparent color
            // stays proportionally fainter.
            textPaint.setAlpha(Math.round(Color.alpha(textColor) * alpha));
            canvas.save();
            // Items sit radius * sin above or below the centre and are squashed vertically by cos
            // so they look turned away. The lean shifts them sideways by up to one unit, e.g. cos
            // 0.5 with 46 px spacing moves the text 23 px.
            canvas.translate(cx + lean * (1 - cos) * unit, cy + radius * sin);
            canvas.scale(1f, cos);
            canvas.drawText(text, 0, baseline, textPaint);
            canvas.restore();
        }
    }

    /** Opacity of an item whose height on the wheel is sin (-1 top edge .. 1 bottom edge). */
    private float shadowAlpha(float sin) {
        // Otherwise opacity falls with the distance from the centre and is clamped to 0.1..1. With
        // factor 0.5, an item at sin 0.8 gets (1 - 0.8) / 0.5 = 0.4. The side not named by
        // shadowGravity stays opaque.
        if (shadowFactor <= 0) {
            return 1f;
        }
        if ((sin < 0 && shadowGravity == SHADOW_BOTTOM) || (sin > 0 && shadowGravity == SHADOW_TOP)) {
            return 1f;
        }
        return Math.max(0.1f, Math.min(1f, (1 - Math.abs(sin)) / shadowFactor));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemCount();
        // A disabled or empty wheel does not take the gesture, so the parent can handle it.
        if (!isEnabled() || count == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float unit = unit();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                targetIndex = -1;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // This stops scrolling parents from taking over a vertical drag that started
                    // on the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // Dragging down (dy > 0) lowers offset and brings earlier items into the band.
                // scrollMoveFactor scales each step, and offset is kept between -scrollOverOffset
                // and the last item's position plus scrollOverOffset.
                offset = Math.max(-scrollOverOffset,
                        Math.min((count - 1) * unit + scrollOverOffset, offset - dy * scrollMoveFactor));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target = offset;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                // A fast enough lift runs a fling only to read where it would end, then stops it;
                // the snap below makes the actual motion. The velocity is negated because offset
                // grows as the finger moves up, and the wide bounds leave the range limits to
                // clampIndex. A cancel or a slow lift snaps to the nearest item.
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, Math.round(offset), 0, Math.round(-velocity * scrollAnimFactor),
                            0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    target = scroller.getFinalY();
                    scroller.forceFinished(true);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                // Rounds to the nearest item: a landing offset of 610 with 46 px spacing gives
                // 13.26, so index 13, which smoothScrollTo then clamps to the item count.
                smoothScrollTo(Math.round(target / unit));
                break;
            default:
                break;
        }
        return true;
    }

    private void smoothScrollTo(int index) {
        targetIndex = clampIndex(index);
        int from = Math.round(offset);
        int to = Math.round(targetIndex * unit());
        // The duration is 200 ms plus 40 ms per item travelled, capped at 1200 ms: 5 items take
        // 400 ms, and 25 or more take 1200 ms.
        int duration = Math.min(1200, 200 + Math.round(Math.abs(to - from) / unit() * 40));
        scroller.startScroll(0, from, 0, to - from, duration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // While the animation runs, offset follows it; when it ends, settle picks the item before
        // the next frame is requested.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            if (scroller.isFinished()) {
                settle();
            }
            postInvalidateOnAnimation();
        }
    }

    private void settle() {
        // Returns early when no target is pending, e.g. after an animation cancelled by a new
        // touch.
        if (targetIndex < 0) {
            return;
        }
        int index = targetIndex;
        targetIndex = -1;
        offset = index * unit();
        // The listener fires only when the resting item differs from the previous one and lies
        // within the items. fromUser is always true, since only the release in onTouchEvent starts
        // a snap.
        if (index != currentIndex) {
            currentIndex = index;
            if (onWheelPickedListener != null && index < getItemCount()) {
                onWheelPickedListener.onWheelSelected(this, index, getItemData(index), true);
            }
        }
    }
}
