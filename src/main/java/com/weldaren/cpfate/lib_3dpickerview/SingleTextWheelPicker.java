/*
 * Binds the abstract wheel to a TextWheelPickerAdapter: the wheel's count, text and data callbacks
 * read straight from the adapter, and the three constructors only pass their arguments on.
 */
package com.weldaren.cpfate.lib_3dpickerview;

import android.content.Context;
import android.util.AttributeSet;

import com.weldaren.cpfate.lib_3dpickerview.core.AbstractWheelPicker;
import com.weldaren.cpfate.lib_3dpickerview.widget.TextWheelPickerAdapter;

/**
 * One wheel of text items; used in layouts and as the columns of the multi-column pickers.
 */
public class SingleTextWheelPicker extends AbstractWheelPicker<TextWheelPickerAdapter> {

    public SingleTextWheelPicker(Context context) {
        super(context);
    }

    public SingleTextWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleTextWheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getItemCount() {
        // A missing adapter counts as an empty wheel, which makes the base class skip item drawing
        // and touch handling.
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected String getItemText(int position) {
        // There is no null check: the wheel only asks for positions below getItemCount, which is 0
        // while the adapter is null.
        return adapter.getItemText(position);
    }

    @Override
    protected Object getItemData(int position) {
        return adapter.getItem(position);
    }
}
