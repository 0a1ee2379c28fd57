/*
 * Collapses an AppBarLayout header by translating it upward while a RecyclerView in the same
 * CoordinatorLayout is dragged, and lets it slide back down. Only vertical nested scrolls are
 * accepted. Each pre-scroll moves the header by the scroll delta, clamped between fully hidden and
 * fully shown, and consumes that delta. Two flags are reset on every touch-down and track the
 * current gesture; they block further header movement in the cases that canScrollHeader checks.
 */
package com.weldaren.cpfate.module_personal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class SampleHeaderBehavior extends CoordinatorLayout.Behavior {
    /**
     * Set once the current gesture has pushed the header to its fully hidden position.
     */
    private boolean headerCollapsedByDrag;
    /**
     * Set when the first completely visible item becomes position 0 after being a later position
     * during this gesture; while it is set, canScrollHeader refuses.
     */
    private boolean listScrolledToTop;
    /**
     * Starts at -1 so the first pre-scroll can never count as returning to the top.
     */
    private int lastFirstVisiblePosition = -1;

    public SampleHeaderBehavior() {
        super();
    }

    public SampleHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return interceptTouchEvent(parent, (AppBarLayout) child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        preScrollAppBar(coordinatorLayout, (AppBarLayout) child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return isVerticalNestedScroll(coordinatorLayout, (AppBarLayout) child, directTargetChild, target, nestedScrollAxes, type);
    }

    public boolean interceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            listScrolledToTop = false;
            headerCollapsedByDrag = false;
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    public void preScrollAppBar(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        if (!(target instanceof RecyclerView)) {
            return;
        }
        // Assumes a LinearLayoutManager; any other manager type makes this cast throw.
        LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) target).getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        if ((firstVisibleItem == 0) && (firstVisibleItem < lastFirstVisiblePosition))
            listScrolledToTop = true;

        if (canScrollHeader(child, dy) && (firstVisibleItem == 0)) {
            // Example with a header 200 high: translation -150 and dy 80 give -230, which is
            // clamped to -200 and marks the header collapsed. Translation -20 and dy -50 give 30,
            // which is clamped to 0.
            float offset = child.getTranslationY() - dy;
            if (offset < -child.getHeight()) {
                offset = -child.getHeight();
                headerCollapsedByDrag = true;
            } else if (offset > 0) {
                offset = 0;
            }
            child.setTranslationY(offset);
            // Reports the whole dy as consumed, so the list does not scroll while the header
            // moves.
            consumed[1] = dy;
        }
        lastFirstVisiblePosition = firstVisibleItem;
    }


    private boolean canScrollHeader(View child, float dy) {
        // Refuses once the list has returned to its top, or when scrolling up into a header that
        // was already fully hidden before this gesture.
        return !((dy > 0) && (child.getTranslationY() == -child.getHeight()) && !headerCollapsedByDrag) && !listScrolledToTop;
    }

    public boolean isVerticalNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
