// Stand-in for MagicIndicator, which no package registry serves. Turns pager events into
// per-title callbacks: which title is selected, and how far each title has scrolled in or out.
package net.lucode.hackware.magicindicator;

import java.util.Arrays;

public class NavigatorHelper {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int UNKNOWN = 0;
    private static final int SELECTED = 1;
    private static final int DESELECTED = 2;

    private OnNavigatorScrollListener mListener;
    private int mTotalCount;
    private int mCurrentIndex;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLastPositionOffsetSum;
    /** How selected each title is now, 1 = fully; NaN until first told. */
    private float[] mLevels = new float[0];
    private int[] mSelectStates = new int[0];

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        mListener = listener;
    }

    /** Resets every title's state, so the next event reports all of them again. */
    public void setTotalCount(int totalCount) {
        mTotalCount = Math.max(totalCount, 0);
        mLevels = new float[mTotalCount];
        Arrays.fill(mLevels, Float.NaN);
        mSelectStates = new int[mTotalCount];
        if (mCurrentIndex >= mTotalCount) {
            mCurrentIndex = Math.max(mTotalCount - 1, 0);
        }
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public int getScrollState() {
        return mScrollState;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float sum = position + positionOffset;
        boolean leftToRight = sum >= mLastPositionOffsetSum;
        mLastPositionOffsetSum = sum;
        for (int i = 0; i < mTotalCount; i++) {
            if (i == position + 1) {
                setLevel(i, positionOffset, leftToRight);
            } else if (i == position) {
                setLevel(i, 1f - positionOffset, leftToRight);
            } else {
                setLevel(i, 0f, leftToRight);
            }
        }
    }

    public void onPageSelected(int position) {
        mCurrentIndex = position;
        for (int i = 0; i < mTotalCount; i++) {
            int state = i == position ? SELECTED : DESELECTED;
            if (mSelectStates[i] == state) {
                continue;
            }
            mSelectStates[i] = state;
            if (mListener != null) {
                if (state == SELECTED) {
                    mListener.onSelected(i, mTotalCount);
                } else {
                    mListener.onDeselected(i, mTotalCount);
                }
            }
        }
        // A jump without scrolling gets no scroll events, so the titles are settled here.
        if (mScrollState == SCROLL_STATE_IDLE) {
            settle();
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (state == SCROLL_STATE_IDLE) {
            settle();
        }
    }

    /** Moves every title to its final state: the current one fully in, the rest fully out. */
    private void settle() {
        boolean leftToRight = mCurrentIndex >= mLastPositionOffsetSum;
        mLastPositionOffsetSum = mCurrentIndex;
        for (int i = 0; i < mTotalCount; i++) {
            setLevel(i, i == mCurrentIndex ? 1f : 0f, leftToRight);
        }
    }

    private void setLevel(int index, float level, boolean leftToRight) {
        if (mLevels[index] == level) {
            return;
        }
        boolean entering = level > mLevels[index] || Float.isNaN(mLevels[index]) && level > 0f;
        mLevels[index] = level;
        if (mListener == null) {
            return;
        }
        if (entering) {
            mListener.onEnter(index, mTotalCount, level, leftToRight);
        } else {
            mListener.onLeave(index, mTotalCount, 1f - level, leftToRight);
        }
    }

    public interface OnNavigatorScrollListener {

        /** enterPercent runs from 0 (not shown) to 1 (fully the current title). */
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        /** leavePercent runs from 0 (still the current title) to 1 (fully left). */
        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }
}
