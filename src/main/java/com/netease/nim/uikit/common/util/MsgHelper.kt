/*
 * Splits a stored address string on the "&jointabc&" marker into a title part and a snippet part;
 * a null address gives an empty string.
 */
package com.netease.nim.uikit.common.util

object MsgHelper {

    // On a split failure the whole address is returned unchanged
    @JvmStatic
    fun getTitleFromAddress(address: String?): String {
        return address?.let {
            try {
                it.split("&jointabc&")[0]
            } catch (e: Exception) {
                it
            }
        } ?: ""
    }

    @JvmStatic
    fun getSnippetFromAddress(address: String?): String {
        return address?.let {
            try {
                // Without the marker, split yields a single element, so index 1 throws and the
                // catch returns the whole address; "a&jointabc&b" gives "b".
                it.split("&jointabc&")[1]
            } catch (e: Exception) {
                it
            }
        } ?: ""
    }

}
