/*
 * Regroups the text after each user edit through a TextWatcher: beforeTextChanged records whether
 * a single separator is being deleted, and afterTextChanged strips the spaces, regroups the
 * remaining characters and writes them back. The formatting flag lets the write-back's own watcher
 * callbacks pass without recursing. The cursor is restored by counting the characters before it,
 * not its raw index.
 */
package com.weldaren.cpfate.lib_common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that shows the number in 3-4-4 sections separated by spaces
 * ("138 1234 5678"). {@link #getNonSeparatorText()} gives the number without the spaces.
 */
public class SectionEditText extends AppCompatEditText {
    private static final char SEPARATOR = ' ';

    /**
     * True only while format is replacing the text.
     */
    private boolean formatting = false;
    /** Index of a separator removed by the pending edit, or -1. */
    private int deletedSeparatorAt = -1;

    public SectionEditText(Context context) {
        super(context);
        init();
    }

    public SectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Matches a single-character deletion with nothing inserted, such as backspace
                // just after the space in "138 1234".
                deletedSeparatorAt = !formatting && count == 1 && after == 0 && s.charAt(start) == SEPARATOR
                        ? start : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting) {
                    format(s);
                }
            }
        });
    }

    public String getNonSeparatorText() {
        Editable text = getText();
        // Returns an empty string when there is no text.
        return text == null ? "" : removeSeparators(text, text.length());
    }

    private void format(Editable s) {
        // Digits before the cursor; the cursor is put back after the same digit.
        int cursor = getSelectionEnd() < 0 ? s.length() : getSelectionEnd();
        String digits = removeSeparators(s, s.length());
        int digitsBeforeCursor = removeSeparators(s, cursor).length();
        // Worked example: backspace on the space in "138 1234" leaves "1381234"; index is 3 - 1 =
        // 2, digits become "131234", the cursor count is 2, and the result is "131 234" with the
        // cursor after "13".
        if (deletedSeparatorAt > 0) {
            // Deleting a separator deletes the digit in front of it instead.
            int index = removeSeparators(s, deletedSeparatorAt).length() - 1;
            if (index >= 0) {
                digits = digits.substring(0, index) + digits.substring(index + 1);
                digitsBeforeCursor = index;
            }
            deletedSeparatorAt = -1;
        }
        StringBuilder sectioned = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            // Spaces go before the 4th and 8th character, giving 3-4-4; there is no length limit,
            // so 12 digits give "138 1234 56789".
            if (i == 3 || i == 7) {
                sectioned.append(SEPARATOR);
            }
            sectioned.append(digits.charAt(i));
            // newCursor is the length after appending, so it counts any space placed before the
            // digit; with 4 digits before the cursor it becomes 5, just after "138 1".
            if (i < digitsBeforeCursor) {
                newCursor = sectioned.length();
            }
        }
        // An unchanged result returns early, so the text is not replaced and the cursor is not
        // moved.
        if (sectioned.toString().contentEquals(s)) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), sectioned);
        formatting = false;
        // min keeps the selection within the new text length.
        setSelection(Math.min(newCursor, s.length()));
    }

    /**
     * end is exclusive; every character other than a space is kept, not only digits.
     */
    private static String removeSeparators(CharSequence text, int end) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < end; i++) {
            char c = text.charAt(i);
            if (c != SEPARATOR) {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
