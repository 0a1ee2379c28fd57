/*
 * Lays out six equal-width wheels in a row and keeps the picked date inside [start, end]. The
 * picked values live in selected. Every change, from a wheel or from setDefaultSelectedDate, runs
 * refresh, which rebuilds each range from year down and clamps each selection, so a year change
 * can narrow months and days. Wheel positions map back to values through values, and label builds
 * the text according to mode. updateIndexFlags marks the outermost shown wheels and has to follow
 * any visibility change.
 */
package com.weldaren.cpfate.lib_3dpickerview;

import android.content.Context;
import android.view.Gravity;

import com.weldaren.cpfate.lib_3dpickerview.widget.TextWheelPickerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Wheels for year, month, day, hour, minute and second, kept within a start and an end date.
 * Months are 0-based, as in Calendar.
 */
public class DateTimePicker extends WheelGroupPicker {

    /** Near years and days are named: this year, next year; today, tomorrow, the day after. */
    public static final int MODE_PENDING = 0;
    /** Every year and day is shown by its number. */
    public static final int MODE_DATE = 1;

    /** Wheel flags for setWheelPickerVisibility. */
    public static final int WHEEL_YEAR = 0x01;
    public static final int WHEEL_MONTH = 0x02;
    public static final int WHEEL_DAY = 0x04;
    /**
     * The time flags begin at 0x10, so the date wheels together make 0x07 and the time wheels
     * 0x70.
     */
    public static final int WHEEL_HOUR = 0x10;
    public static final int WHEEL_MINUTE = 0x20;
    public static final int WHEEL_SECOND = 0x40;

    public interface OnDateSelectedListener {
        /** month is 0-based. */
        void onDateSelected(int year, int month, int day);
    }

    /**
     * Index i here, the YEAR..SECOND constants and the order the wheels are added all line up, so
     * wheels.get(DAY) is the day wheel and FLAGS[DAY] is its flag.
     */
    private static final int[] FLAGS = {WHEEL_YEAR, WHEEL_MONTH, WHEEL_DAY, WHEEL_HOUR,
            WHEEL_MINUTE, WHEEL_SECOND};
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final int mode;
    // The values each wheel shows, and the selected value of each wheel.
    private final List<List<Integer>> values = new ArrayList<>();
    private final List<List<String>> shownLabels = new ArrayList<>();
    /**
     * Holds actual values, not wheel positions: month 0-11, day 1-31, hour 0-23.
     */
    private final int[] selected = new int[FLAGS.length];
    private OnDateSelectedListener callbackListener;

    /**
     * @param startMillis the earliest date that can be picked
     * @param endMillis   the latest date that can be picked
     * @param mode        MODE_PENDING or MODE_DATE
     */
    public DateTimePicker(Context context, long startMillis, long endMillis, int mode) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Swapped arguments are put in order, so start never falls after end.
        start.setTimeInMillis(Math.min(startMillis, endMillis));
        end.setTimeInMillis(Math.max(startMillis, endMillis));
        this.mode = mode;
        for (int i = 0; i < FLAGS.length; i++) {
            SingleTextWheelPicker wheel = new SingleTextWheelPicker(context);
            final int type = i;
            wheel.setOnWheelPickedListener((picker, position, value, fromUser) ->
                    onWheelPicked(type, position));
            wheels.add(wheel);
            values.add(new ArrayList<>());
            // A null entry never equals a label list, so the first setRange call on each wheel
            // always sets its adapter.
            shownLabels.add(null);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Starts from the current moment; refresh then clamps it into the range.
        Calendar now = Calendar.getInstance();
        selected[YEAR] = now.get(Calendar.YEAR);
        selected[MONTH] = now.get(Calendar.MONTH);
        selected[DAY] = now.get(Calendar.DAY_OF_MONTH);
        selected[HOUR] = now.get(Calendar.HOUR_OF_DAY);
        selected[MINUTE] = now.get(Calendar.MINUTE);
        selected[SECOND] = now.get(Calendar.SECOND);
        refresh();
        updateIndexFlags();
    }

    /** Shows or hides (View.VISIBLE, GONE...) every wheel whose WHEEL_ flag is in flags. */
    public void setWheelPickerVisibility(int flags, int visibility) {
        for (int i = 0; i < wheels.size(); i++) {
            if ((flags & FLAGS[i]) != 0) {
                wheels.get(i).setVisibility(visibility);
            }
        }
        updateIndexFlags();
    }

    /** Selects the date (month 0-based), moved into the allowed range; the listener is not called. */
    public void setDefaultSelectedDate(int year, int month, int day) {
        selected[YEAR] = year;
        selected[MONTH] = month;
        selected[DAY] = day;
        refresh();
    }

    public void setCallbackListener(OnDateSelectedListener listener) {
        callbackListener = listener;
    }

    public int getSelectedYear() {
        return selected[YEAR];
    }

    /** 0-based. */
    public int getSelectedMonth() {
        return selected[MONTH];
    }

    public int getSelectedDay() {
        return selected[DAY];
    }

    private void onWheelPicked(int type, int position) {
        // The wheel reports a position, and values turns it back into a value. refresh may then
        // clamp the lower wheels: day 31, with the month moved to 1 in a year whose February has
        // 28 days, becomes day 28, and the listener gets the clamped date.
        selected[type] = values.get(type).get(position);
        refresh();
        if (callbackListener != null) {
            callbackListener.onDateSelected(selected[YEAR], selected[MONTH], selected[DAY]);
        }
    }

    /** Rebuilds the wheels' ranges from year down to second, keeping each selection within them. */
    private void refresh() {
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        setRange(YEAR, startYear, endYear);

        // Month and day bounds narrow only in the boundary years; e.g. a start month of 3 in the
        // start year limits the month wheel to 3..11.
        boolean atStartYear = selected[YEAR] == startYear;
        boolean atEndYear = selected[YEAR] == endYear;
        setRange(MONTH, atStartYear ? start.get(Calendar.MONTH) : 0,
                atEndYear ? end.get(Calendar.MONTH) : 11);

        boolean atStartMonth = atStartYear && selected[MONTH] == start.get(Calendar.MONTH);
        boolean atEndMonth = atEndYear && selected[MONTH] == end.get(Calendar.MONTH);
        Calendar month = Calendar.getInstance();
        // clear drops the current time fields, so only the year and month set next count for
        // getActualMaximum, e.g. 28 or 29 for month 1.
        month.clear();
        month.set(selected[YEAR], selected[MONTH], 1);
        // The day range and its labels use the month already clamped just above.
        setRange(DAY, atStartMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                atEndMonth ? end.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH));

        // Hour, minute and second always span a full day; only year, month and day follow start
        // and end.
        setRange(HOUR, 0, 23);
        setRange(MINUTE, 0, 59);
        setRange(SECOND, 0, 59);
    }

    private void setRange(int type, int from, int to) {
        List<Integer> range = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            range.add(v);
        }
        // Clamps into [from, to]: from 1 and to 28 with 31 selected gives 28.
        selected[type] = Math.max(from, Math.min(to, selected[type]));
        SingleTextWheelPicker wheel = wheels.get(type);
        List<String> labels = new ArrayList<>();
        for (int v : range) {
            labels.add(label(type, v));
        }
        // The adapter is replaced only when the items change, so a wheel in motion keeps going.
        if (!labels.equals(shownLabels.get(type)) || !range.equals(values.get(type))) {
            values.set(type, range);
            shownLabels.set(type, labels);
            wheel.setAdapter(new TextWheelPickerAdapter(labels));
        }
        // The position is the offset from the range start: from 3 with value 5 gives item 2.
        int index = selected[type] - from;
        if (wheel.getCurrentItem() != index) {
            wheel.setCurrentItem(index);
        }
    }

    private String label(int type, int value) {
        Context context = getContext();
        Calendar today = Calendar.getInstance();
        switch (type) {
            case YEAR:
                if (mode == MODE_PENDING && value == today.get(Calendar.YEAR)) {
                    return context.getString(R.string._this_year);
                }
                if (mode == MODE_PENDING && value == today.get(Calendar.YEAR) + 1) {
                    return context.getString(R.string._next_year);
                }
                return value + context.getString(R.string._year);
            case MONTH:
                return (value + 1) + context.getString(R.string._month);
            case DAY:
                if (mode == MODE_PENDING) {
                    Calendar day = Calendar.getInstance();
                    day.clear();
                    day.set(selected[YEAR], selected[MONTH], value);
                    today.set(Calendar.HOUR_OF_DAY, 0);
                    today.set(Calendar.MINUTE, 0);
                    today.set(Calendar.SECOND, 0);
                    today.set(Calendar.MILLISECOND, 0);
                    // Both calendars sit at midnight, and rounding absorbs a 23- or 25-hour day at
                    // a clock change; a date two days ahead gives 2. Past days and days 3 or more
                    // ahead fall through to the plain number.
                    long days = Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / 86400000d);
                    if (days == 0) {
                        return context.getString(R.string._today);
                    } else if (days == 1) {
                        return context.getString(R.string._tomorrow);
                    } else if (days == 2) {
                        return context.getString(R.string._after_tomorrow);
                    }
                }
                return value + context.getString(R.string._day);
            case HOUR:
                // %02d pads to two digits: 5 becomes "05".
                return String.format(Locale.getDefault(), "%02d", value) + context.getString(R.string._hour);
            case MINUTE:
                return String.format(Locale.getDefault(), "%02d", value) + context.getString(R.string._minute);
            default:
                return String.format(Locale.getDefault(), "%02d", value) + context.getString(R.string._second);
        }
    }

    /** The first shown wheel is the left one of the row, the last shown the right one. */
    private void updateIndexFlags() {
        List<SingleTextWheelPicker> shown = new ArrayList<>();
        for (SingleTextWheelPicker wheel : wheels) {
            // Only GONE wheels are skipped; an INVISIBLE one still takes its place in the row and
            // counts.
            if (wheel.getVisibility() != GONE) {
                shown.add(wheel);
            }
        }
        for (int i = 0; i < shown.size(); i++) {
            // Flag 0 goes to the first shown wheel, 2 to the last and 1 to any between; a single
            // shown wheel gets 1. With three shown, the flags are 0, 1, 2.
            shown.get(i).setIndexFlag(shown.size() == 1 ? 1 : i == 0 ? 0 : i == shown.size() - 1 ? 2 : 1);
        }
    }
}
