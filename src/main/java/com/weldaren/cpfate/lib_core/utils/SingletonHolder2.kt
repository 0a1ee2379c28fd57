/*
 * The same double-checked lazy singleton, but the creator takes an argument; only the arg from the
 * call that creates the instance is used, and later args are ignored.
 */
package com.weldaren.cpfate.lib_core.utils

open class SingletonHolder2<out T : Any, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
