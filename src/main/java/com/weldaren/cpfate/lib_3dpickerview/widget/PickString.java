/*
 * Implemented by items whose label a picker shows.
 */
package com.weldaren.cpfate.lib_3dpickerview.widget;

public interface PickString {
    //显示的文本
    String pickDisplayName();
}
