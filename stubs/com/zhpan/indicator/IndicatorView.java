// Stand-in for the zhpan viewpagerindicator (com.zhpan.indicator), which no package registry
// serves. Draws one slider (dot) per page in a row and marks the current page in the checked
// colour, following the pager's scroll events.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    /** Slide modes: the checked slider jumps on selection, or stretches like a worm. */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_WORM = 3;
    /** Indicator style 0 draws circles (round ends); others draw slightly rounded rects. */
    private static final int STYLE_CIRCLE = 0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mNormalColor = 0xFFDEDEDE;
    private int mCheckedColor = 0xFF666666;
    private int mSliderWidth;
    private int mSliderHeight;
    private int mSlideMode = MODE_NORMAL;
    private int mIndicatorStyle = STYLE_CIRCLE;
    private int mPageSize;
    private int mCurrentPosition;
    private float mPositionOffset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int defaultSize = Math.round(8 * context.getResources().getDisplayMetrics().density);
        mSliderWidth = defaultSize;
        mSliderHeight = defaultSize;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
    }

    public void setSliderWidth(int sliderWidth) {
        mSliderWidth = sliderWidth;
    }

    public void setSliderHeight(int sliderHeight) {
        mSliderHeight = sliderHeight;
    }

    /** 0 jumps on selection, 3 stretches between sliders, any other value slides smoothly. */
    public void setSlideMode(int slideMode) {
        mSlideMode = slideMode;
    }

    /** 0 draws circles, any other value rounded rectangles. */
    public void setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
    }

    public void setPageSize(int pageSize) {
        mPageSize = Math.max(pageSize, 0);
    }

    /** Applies the settings made since the last call. */
    public void notifyDataChanged() {
        if (mCurrentPosition >= mPageSize) {
            mCurrentPosition = 0;
            mPositionOffset = 0f;
        }
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mSlideMode != MODE_NORMAL) {
            mCurrentPosition = position;
            mPositionOffset = positionOffset;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        if (mSlideMode == MODE_NORMAL) {
            mCurrentPosition = position;
            mPositionOffset = 0f;
            invalidate();
        }
    }

    /** The gap between sliders equals the slider width. */
    private int getSliderGap() {
        return mSliderWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mPageSize <= 0 ? 0
                : mPageSize * mSliderWidth + (mPageSize - 1) * getSliderGap();
        int height = mSliderHeight;
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageSize <= 0) {
            return;
        }
        int contentWidth = mPageSize * mSliderWidth + (mPageSize - 1) * getSliderGap();
        float startX = (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f
                + getPaddingLeft();
        float top = (getHeight() - getPaddingTop() - getPaddingBottom() - mSliderHeight) / 2f
                + getPaddingTop();
        float step = mSliderWidth + getSliderGap();
        float radius = mIndicatorStyle == STYLE_CIRCLE
                ? Math.min(mSliderWidth, mSliderHeight) / 2f
                : Math.min(mSliderWidth, mSliderHeight) / 4f;

        mPaint.setColor(mNormalColor);
        for (int i = 0; i < mPageSize; i++) {
            float left = startX + i * step;
            mRect.set(left, top, left + mSliderWidth, top + mSliderHeight);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }

        float currentLeft = startX + mCurrentPosition * step;
        float left;
        float right;
        if (mSlideMode == MODE_WORM) {
            // The front edge moves over the first half of the scroll, the back edge the second.
            left = currentLeft + Math.max(0f, mPositionOffset * 2 - 1) * step;
            right = currentLeft + mSliderWidth + Math.min(1f, mPositionOffset * 2) * step;
        } else {
            left = currentLeft + mPositionOffset * step;
            right = left + mSliderWidth;
        }
        if (mCurrentPosition == mPageSize - 1) {
            // No page follows the last one, so the slider stays put.
            left = currentLeft;
            right = currentLeft + mSliderWidth;
        }
        mPaint.setColor(mCheckedColor);
        mRect.set(left, top, right, top + mSliderHeight);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
