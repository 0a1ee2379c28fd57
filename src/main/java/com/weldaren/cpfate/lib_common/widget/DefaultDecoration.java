package com.weldaren.cpfate.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Item decoration built by RecyclerView.divider {}: dividers of a size, colour or drawable between
 * items, placed by {@link DividerOrientation}. In the linear orientations the margins inset each
 * line at its two ends, and startVisible / endVisible add a divider before the first / after the
 * last item. In GRID the gap goes between cells on both axes; startVisible / endVisible add it
 * before the first / after the last row (column, for a horizontal grid). With no colour and no
 * drawable the dividers are plain space.
 */
public class DefaultDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DividerOrientation orientation = DividerOrientation.HORIZONTAL;
    /** Divider thickness in px; -1 until set, then the drawable's own size is used. */
    private int size = -1;
    private int marginStart = 0;
    private int marginEnd = 0;
    private int color = 0;
    private Drawable drawable;
    private boolean startVisible = false;
    private boolean endVisible = false;

    public DefaultDecoration(Context context) {
        this.context = context;
    }

    public void setDivider(int width, boolean dp) {
        size = dp ? dp2px(width) : width;
    }

    public void setMargin(int start, int end, boolean dp) {
        marginStart = dp ? dp2px(start) : start;
        marginEnd = dp ? dp2px(end) : end;
    }

    public int getColor() {
        return color;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        paint.setColor(color);
    }

    public void setDrawable(@DrawableRes int drawableRes) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
    }

    public DividerOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(DividerOrientation orientation) {
        this.orientation = orientation;
    }

    public boolean getStartVisible() {
        return startVisible;
    }

    public void setStartVisible(boolean startVisible) {
        this.startVisible = startVisible;
    }

    public boolean getEndVisible() {
        return endVisible;
    }

    public void setEndVisible(boolean endVisible) {
        this.endVisible = endVisible;
    }

    private int dp2px(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private int dividerSize() {
        if (size >= 0) return size;
        if (drawable == null) return 1;
        int intrinsic = orientation == DividerOrientation.VERTICAL
                ? drawable.getIntrinsicWidth() : drawable.getIntrinsicHeight();
        return Math.max(intrinsic, 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int itemCount = state.getItemCount();
        int size = dividerSize();
        boolean first = position == 0;
        boolean last = position == itemCount - 1;
        switch (orientation) {
            case HORIZONTAL:
                outRect.set(0, first && startVisible ? size : 0, 0, !last || endVisible ? size : 0);
                break;
            case VERTICAL:
                outRect.set(first && startVisible ? size : 0, 0, !last || endVisible ? size : 0, 0);
                break;
            case GRID:
                setGridOffsets(outRect, view, parent, position, itemCount, size);
                break;
        }
    }

    private void setGridOffsets(Rect outRect, View view, RecyclerView parent, int position, int itemCount, int size) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        boolean firstLine;
        boolean lastLine;
        boolean vertical = true;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lp.getSpanIndex();
            spanSize = lp.getSpanSize();
            vertical = grid.getOrientation() == RecyclerView.VERTICAL;
            int line = lookup.getSpanGroupIndex(position, spanCount);
            firstLine = line == 0;
            lastLine = line == lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) manager;
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = staggered.getSpanCount();
            spanIndex = lp.isFullSpan() ? 0 : lp.getSpanIndex();
            spanSize = lp.isFullSpan() ? spanCount : 1;
            vertical = staggered.getOrientation() == RecyclerView.VERTICAL;
            firstLine = position < spanCount;
            lastLine = position >= itemCount - spanCount;
        } else {
            firstLine = position == 0;
            lastLine = position == itemCount - 1;
        }
        // Splits the inner gaps so that every cell keeps the same size.
        int before = spanIndex * size / spanCount;
        int after = size - (spanIndex + spanSize) * size / spanCount;
        int lineBefore = firstLine && startVisible ? size : 0;
        int lineAfter = !lastLine || endVisible ? size : 0;
        if (vertical) {
            outRect.set(before, lineBefore, after, lineAfter);
        } else {
            outRect.set(lineBefore, before, lineAfter, after);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null && color == 0) return;
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int tx = Math.round(child.getTranslationX());
            int ty = Math.round(child.getTranslationY());
            bounds.offset(tx, ty);
            Rect inner = new Rect(child.getLeft() + tx, child.getTop() + ty, child.getRight() + tx, child.getBottom() + ty);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            inner.left -= lp.leftMargin;
            inner.top -= lp.topMargin;
            inner.right += lp.rightMargin;
            inner.bottom += lp.bottomMargin;
            switch (orientation) {
                case HORIZONTAL:
                    draw(canvas, bounds.left + marginStart, bounds.top, bounds.right - marginEnd, inner.top);
                    draw(canvas, bounds.left + marginStart, inner.bottom, bounds.right - marginEnd, bounds.bottom);
                    break;
                case VERTICAL:
                    draw(canvas, bounds.left, bounds.top + marginStart, inner.left, bounds.bottom - marginEnd);
                    draw(canvas, inner.right, bounds.top + marginStart, bounds.right, bounds.bottom - marginEnd);
                    break;
                case GRID:
                    draw(canvas, bounds.left, bounds.top, bounds.right, inner.top);
                    draw(canvas, bounds.left, inner.bottom, bounds.right, bounds.bottom);
                    draw(canvas, bounds.left, inner.top, inner.left, inner.bottom);
                    draw(canvas, inner.right, inner.top, bounds.right, inner.bottom);
                    break;
            }
        }
    }

    private void draw(Canvas canvas, int left, int top, int right, int bottom) {
        if (right <= left || bottom <= top) return;
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        } else {
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
