/*
 * Parses JSON with Gson and returns null instead of throwing when parsing fails.
 */
package com.weldaren.cpfate.lib_common.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtils {
    inline fun <reified T> fromJson(json: String): T? {
        try {
            // Because T is reified, the anonymous TypeToken captures its generic arguments, so a
            // type like List<Foo> keeps its element type.
            return Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            println("try exception," + e.message)
            return null
        }
    }

    fun <T> fromJson2List(json: String): List<T>? {
        return fromJson<List<T>>(json)
    }
}
