/*
 * Lazily creates a single instance of T with double-checked locking: the volatile field is first
 * read without a lock, creation happens inside synchronized, and the creator is then released.
 */
package com.weldaren.cpfate.lib_core.utils

open class SingletonHolder<out T : Any>(creator: () -> T) {

    private var creator: (() -> T)? = creator

    @Volatile private var instance: T? = null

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
