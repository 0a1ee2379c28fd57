/*
 * Same double-checked lazy singleton as SingletonHolder, but the creator takes an argument; only
 * the first successful call's argument is used, and later arguments are ignored once the instance
 * exists.
 */
package com.weldaren.cpfate.lib_common.utils

/**
 * 单例包装类 --> 可以初始化的时候传入一个参数
 */
open class SingletonHolder2<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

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
