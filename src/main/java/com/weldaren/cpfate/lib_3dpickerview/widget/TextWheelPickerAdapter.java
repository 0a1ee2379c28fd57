package com.weldaren.cpfate.lib_3dpickerview.widget;

import java.util.Collections;
import java.util.List;

/**
 * Items for a text wheel. A PickString item shows its pickDisplayName(), any other item its
 * String.valueOf().
 */
public class TextWheelPickerAdapter {

    private final List<?> data;

    public TextWheelPickerAdapter(List<?> data) {
        this.data = data == null ? Collections.emptyList() : data;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public String getItemText(int position) {
        Object item = data.get(position);
        if (item instanceof PickString) {
            return ((PickString) item).pickDisplayName();
        }
        return String.valueOf(item);
    }
}
