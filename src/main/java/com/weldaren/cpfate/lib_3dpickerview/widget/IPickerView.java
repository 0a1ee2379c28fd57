/*
 * Contract for a picker widget: asView exposes it as a View for placing in layouts, and the
 * setters tune item geometry, scroll feel, text, shadow and divider-line styling.
 */
package com.weldaren.cpfate.lib_3dpickerview.widget;

import android.view.View;

public interface IPickerView {
    View asView(); //返回选择器本身的view
    void setItemSpace(int itemSpace);
    void setItemSize(int itemWidth, int itemHeight);
    void setScrollOverOffset(int overOffset);

    //设置放大倍数，res: 缩放比例
    void setScrollAnimFactor(float res);
    //摇晃转动距离相对于滑动距离的倍数
    void setScrollMoveFactor(float factor);
    void setTextColor(int textColor);
    void setTextSize(int textSizeDp);
    void setShadow(int shadowColor, float shadowOffsetY);
    void setLineColor(int lineColor);
    void setLineWidth(int lineWidthDp);
    void setVisibleItemCount(int visibleItemCount);
}
