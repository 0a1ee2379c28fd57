/*
 * Lazily creates one instance per holder with double-checked locking: the volatile field gives a
 * lock-free fast path, and the creator runs inside the lock and is dropped after its first
 * success.
 */
package com.weldaren.cpfate.lib_common.utils

/**
 * 单例包装类
 */
open class SingletonHolder<out T>(creator: () -> T) {
    private var creator: (() -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!()
                instance = created
                creator = null
                created
            }
        }
    }

}
