/*
 * Lazily builds a single HttpProxyCacheServer with a 512 MB cache cap and returns that same
 * instance on later calls, so the context matters only on the first call.
 */
package com.weldaren.cpfate.module_dynamic.videocache

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

/**
 * 视频缓存代理提供者
 */
object VideoCacheProvider {

    private var proxyServer: HttpProxyCacheServer? = null

    fun getOrCreateServer(context: Context): HttpProxyCacheServer {
        return proxyServer ?: buildServer(context).also {
            proxyServer = it
        }
    }

    private fun buildServer(context: Context): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(context)
            .maxCacheSize(512 * 1024 * 1024L) // 512MB
            .build()
    }
}
