package com.weldaren.cpfate.lib_common.utils

import android.content.Context

import com.danikula.videocache.HttpProxyCacheServer

/**
 * One shared local proxy that caches played videos on disk.
 */
object ProxyVideoCacheManager {

    private var sharedProxy: HttpProxyCacheServer? = null

    @JvmStatic
    fun getProxy(context: Context): HttpProxyCacheServer {
        return sharedProxy ?: HttpProxyCacheServer.Builder(context.applicationContext)
            .maxCacheSize(512L * 1024 * 1024)
            .build()
            .also { sharedProxy = it }
    }
}
