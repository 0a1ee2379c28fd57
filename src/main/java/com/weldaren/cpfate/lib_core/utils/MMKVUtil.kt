/*
 * Static facade over the default MMKV instance, a persistent key-value store, with paired typed
 * put and get methods plus removal, clearing and key lookup. Each getter takes a default that MMKV
 * returns when the key is missing.
 */
package com.weldaren.cpfate.lib_core.utils

import android.os.Parcelable

import com.tencent.mmkv.MMKV

object MMKVUtil {
    /**
     * Resolved when the object is first loaded, so MMKV must already be initialized before any
     * member here is used.
     */
    private val kv = MMKV.defaultMMKV()

    @JvmStatic
    fun put(key: String, value: Boolean) { kv.encode(key, value) }
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean) = kv.decodeBool(key, defaultValue)

    @JvmStatic
    fun put(key: String, value: Int) { kv.encode(key, value) }
    @JvmStatic
    fun getInt(key: String, defaultValue: Int) = kv.decodeInt(key, defaultValue)

    @JvmStatic
    fun put(key: String, value: Long) { kv.encode(key, value) }
    @JvmStatic
    fun getLong(key: String, defaultValue: Long) = kv.decodeLong(key, defaultValue)

    @JvmStatic
    fun put(key: String, value: Float) { kv.encode(key, value) }
    @JvmStatic
    fun getFloat(key: String, defaultValue: Float) = kv.decodeFloat(key, defaultValue)

    @JvmStatic
    fun put(key: String, value: Double) { kv.encode(key, value) }
    @JvmStatic
    fun getDouble(key: String, defaultValue: Double) = kv.decodeDouble(key, defaultValue)

    @JvmStatic
    fun put(key: String, value: String?) { kv.encode(key, value) }
    /**
     * The elvis operator keeps the Kotlin return type non-null even when decodeString yields null.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        kv.decodeString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun put(key: String, value: ByteArray?) { kv.encode(key, value) }
    @JvmStatic
    fun getByteArray(key: String, defaultValue: ByteArray?): ByteArray? =
        kv.decodeBytes(key, defaultValue)

    @JvmStatic
    fun put(key: String, value: Parcelable?) { kv.encode(key, value) }
    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>?, defaultValue: T? = null): T? =
        kv.decodeParcelable(key, tClass, defaultValue)

    @JvmStatic
    fun remove(key: String) = kv.removeValueForKey(key)
    @JvmStatic
    fun remove(keys: Array<String>) = kv.removeValuesForKeys(keys)


    @JvmStatic
    fun clearAll() = kv.clearAll()
    @JvmStatic
    fun containsKey(key: String) = kv.containsKey(key)

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, c: Class<T>?): T? = getParcelable(key, c, null)
}
