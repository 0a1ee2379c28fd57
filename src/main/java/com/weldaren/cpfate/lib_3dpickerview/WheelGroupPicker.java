/*
 * Lays out several text wheels in a LinearLayout and presents them as one IPickerView. Each style
 * or scroll setter walks the wheels list and forwards the same value to every wheel, and asView
 * returns the layout itself. Subclasses create the wheels and add them both to the layout and to
 * the list. A setter only reaches the wheels present when it is called, so styles must be applied
 * after the wheels are built.
 */
package com.weldaren.cpfate.lib_3dpickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.weldaren.cpfate.lib_3dpickerview.widget.IPickerView;

import java.util.ArrayList;
import java.util.List;

/** A row of wheels shown as one picker (date/time, cascading columns): style settings apply to every wheel. */
public abstract class WheelGroupPicker extends LinearLayout implements IPickerView {
    /**
     * Subclasses add each wheel here as well as to the layout; a wheel missing from this list gets
     * none of the settings below.
     */
    protected final List<SingleTextWheelPicker> wheels = new ArrayList<>();

    protected WheelGroupPicker(Context context) {
        super(context);
    }

    @Override
    public View asView() {
        return this;
    }

    @Override
    public void setItemSpace(int itemSpace) {
        for (SingleTextWheelPicker wheel : wheels) {
            wheel.setItemSpace(itemSpace);
        }
    }

    @Override
    public void setItemSize(int itemWidth, int itemHeight) {
        for (SingleTextWheelPicker wheel : wheels) {
            wheel.setItemSize(itemWidth, itemHeight);
        }
    }

    @Override
    public void setScrollOverOffset(int overOffset) {
        for (SingleTextWheelPicker wheel : wheels) {
            wheel.setScrollOverOffset(overOffset);
        }
    }

    @Override
    public void setScrollAnimFactor(float res) {
        for (SingleTextWheelPicker wheel : wheels) {
            wheel.setScrollAnimFactor(res);
        }
    }

    @Override
    public void setScrollMoveFactor(float factor) {
        for (SingleTextWheelPicker wheel : wheels) {
            wheel.setScrollMoveFactor(factor);
        }
    }

    @Override
    public void setTextColor(int textColor) {
        for (SingleTextWheelPicker wheel : wheels) {
            wheel.setTextColor(textColor);
        }
    }

    /**
     * The value is passed on unchanged; each wheel uses it as pixels.
     */
    @Override
    public void setTextSize(int textSizeDp) {
        for (SingleTextWheelPicker wheel : wheels) {
            wheel.setTextSize(textSizeDp);
        }
    }

    @Override
    public void setShadow(int shadowColor, float shadowOffsetY) {
        for (SingleTextWheelPicker wheel : wheels) {
            wheel.setShadow(shadowColor, shadowOffsetY);
        }
    }

    @Override
    public void setLineColor(int lineColor) {
        for (SingleTextWheelPicker wheel : wheels) {
            wheel.setLineColor(lineColor);
        }
    }

    /**
     * Each wheel converts this width from dp to pixels.
     */
    @Override
    public void setLineWidth(int lineWidthDp) {
        for (SingleTextWheelPicker wheel : wheels) {
            wheel.setLineWidth(lineWidthDp);
        }
    }

    @Override
    public void setVisibleItemCount(int visibleItemCount) {
        for (SingleTextWheelPicker wheel : wheels) {
            wheel.setVisibleItemCount(visibleItemCount);
        }
    }
}
