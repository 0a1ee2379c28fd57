/*
 * Declares an empty public class with no fields or methods.
 */
package com.weldaren.cpfate.lib_common.bean;

public class GiftPriceBeanHelper {
}
