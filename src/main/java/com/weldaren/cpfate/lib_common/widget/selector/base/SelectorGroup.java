package com.weldaren.cpfate.lib_common.widget.selector.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the selectors joined through {@link Selector#setGroup}. In single choice mode a selector
 * that gets selected deselects the others, and tapping a selected one keeps it selected; in
 * multiple choice mode a tap toggles it. Only the selector that is set is reported to the
 * {@link StateListener}; the selectors deselected on the way are not.
 */
public class SelectorGroup {
    public static final int MODE_SINGLE_CHOICE = 1;
    public static final int MODE_MULTIPLE_CHOICE = 2;

    private final List<Selector> selectors = new ArrayList<>();
    private int choiceMode = MODE_SINGLE_CHOICE;
    private StateListener stateListener;

    public int getChoiceMode() {
        return choiceMode;
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    void addSelector(Selector selector) {
        if (!selectors.contains(selector)) {
            selectors.add(selector);
        }
    }

    void onSelectorClick(Selector selector) {
        setSelected(choiceMode == MODE_SINGLE_CHOICE || !selector.isSelected(), selector);
    }

    public void setSelected(boolean selected, Selector selector) {
        if (selected && choiceMode == MODE_SINGLE_CHOICE) {
            for (Selector other : selectors) {
                if (other != selector && other.isSelected()) {
                    other.setSelected(false);
                }
            }
        }
        selector.setSelected(selected);
        if (stateListener != null) {
            stateListener.onStateChange(selector.getGroupTag(), selector.getSelectorTag(), selected);
        }
    }

    public interface StateListener {
        void onStateChange(String groupTag, String tag, boolean isSelected);
    }
}
