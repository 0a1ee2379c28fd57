package com.weldaren.cpfate.lib_3dpickerview;

import android.content.Context;
import android.view.Gravity;

import com.weldaren.cpfate.lib_3dpickerview.widget.TextWheelPickerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text wheels, one per data column. With a cascade listener each column's items depend
 * on the picks left of it (e.g. provinces, then the cities of the picked province).
 */
public class MultipleTextWheelPicker extends WheelGroupPicker {

    public interface OnCascadeWheelListener {
        /**
         * Wheel wheelIndex was picked; returns the items of wheel wheelIndex + 1 for the current
         * selectedIndices (one per wheel).
         */
        List<?> onCascade(int wheelIndex, List<Integer> selectedIndices);
    }

    public interface OnMultiDataPickListener {
        /** Per wheel: the picked index, its text and its item (null text and item for an empty wheel). */
        void onDataPicked(List<Integer> indexArr, List<String> strArr, List<Object> objArr);
    }

    private final List<List<?>> data = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private OnCascadeWheelListener onCascadeWheelListener;
    private OnMultiDataPickListener onMultiDataPickListener;

    /**
     * @param selectedIndices the starting index of each wheel; missing entries start at 0
     * @param data            the items of each wheel
     */
    public MultipleTextWheelPicker(Context context, List<Integer> selectedIndices,
                                   List<? extends List<?>> data) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (data != null) {
            this.data.addAll(data);
        }
        int columns = this.data.size();
        for (int i = 0; i < columns; i++) {
            Integer index = selectedIndices != null && i < selectedIndices.size()
                    ? selectedIndices.get(i) : null;
            selected.add(index == null ? 0 : index);

            SingleTextWheelPicker wheel = new SingleTextWheelPicker(context);
            wheel.setIndexFlag(columns == 1 ? 1 : i == 0 ? 0 : i == columns - 1 ? 2 : 1);
            final int column = i;
            wheel.setOnWheelPickedListener((picker, position, value, fromUser) ->
                    onWheelPicked(column, position));
            wheels.add(wheel);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        notifyDataSetChanged();
    }

    public void setOnCascadeWheelListener(OnCascadeWheelListener listener) {
        onCascadeWheelListener = listener;
    }

    public void setMultiDataPickListener(OnMultiDataPickListener listener) {
        onMultiDataPickListener = listener;
    }

    /** Reloads every wheel from the data and the selected indices. */
    public void notifyDataSetChanged() {
        for (int i = 0; i < wheels.size(); i++) {
            SingleTextWheelPicker wheel = wheels.get(i);
            wheel.setAdapter(new TextWheelPickerAdapter(data.get(i)));
            wheel.setCurrentItem(selected.get(i));
            selected.set(i, wheel.getCurrentItem());
        }
    }

    private void onWheelPicked(int column, int index) {
        selected.set(column, index);
        // Each wheel right of the picked one gets the items that now belong to it, from its start.
        for (int i = column; i < wheels.size() - 1 && onCascadeWheelListener != null; i++) {
            List<?> next = onCascadeWheelListener.onCascade(i, new ArrayList<>(selected));
            data.set(i + 1, next);
            selected.set(i + 1, 0);
            wheels.get(i + 1).setAdapter(new TextWheelPickerAdapter(next));
            wheels.get(i + 1).setCurrentItem(0);
        }
        if (onMultiDataPickListener != null) {
            List<String> texts = new ArrayList<>();
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < wheels.size(); i++) {
                TextWheelPickerAdapter adapter = wheels.get(i).getAdapter();
                int at = selected.get(i);
                boolean has = adapter != null && at < adapter.getCount();
                texts.add(has ? adapter.getItemText(at) : null);
                items.add(has ? adapter.getItem(at) : null);
            }
            onMultiDataPickListener.onDataPicked(new ArrayList<>(selected), texts, items);
        }
    }
}
