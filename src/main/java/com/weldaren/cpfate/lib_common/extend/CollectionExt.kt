/*
 * List helpers that choose a usable index, falling back to a default or 0, plus a bulk put for
 * maps.
 */
package com.weldaren.cpfate.lib_common.extend

import kotlin.ranges.coerceAtLeast

//带默认值的自定义索引
fun <T> List<T>.customIndex(
    defaultData: T,
    defaultIndex: Int = (size / 2 - 1).coerceAtLeast(0)
): Int {
    // With size 6 the default index is 2; if the value is absent and defaultIndex is 7, the result
    // is 0.
    val defIndex = if (contains(defaultData)) {
        indexOf(defaultData)
    } else if (defaultIndex >= size) {
        0
    } else {
        defaultIndex
    }
    return defIndex
}

//合理的角标
fun <T> List<T>.legalIndex(
    index: Int
): Int {
    return if (this.isEmpty() || index < 0 || index >= this.size) 0 else index
}

fun <K, V> MutableMap<in K, in V>.putOther(vararg pairs: Pair<K, V>) {
    pairs.forEach { put(it.first, it.second) }
}
