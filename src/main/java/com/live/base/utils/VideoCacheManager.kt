/*
 * Lazily creates one HttpProxyCacheServer, capped at 1 GiB and naming files through
 * CacheFileNameGenerator, and returns that same instance on later calls.
 */
package com.live.base.utils

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

object VideoCacheManager {

    private var proxyServer: HttpProxyCacheServer? = null

    private fun buildProxy(context: Context): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(context)
            .maxCacheSize(1024L * 1024 * 1024) // 1GB
            .fileNameGenerator(CacheFileNameGenerator())
            .build()
    }

    fun getProxyServer(context: Context): HttpProxyCacheServer? {
        // The application context is used instead of the caller's, so the cached server holds no
        // Activity.
        val appContext = context.applicationContext
        return proxyServer ?: buildProxy(appContext).also {
            proxyServer = it
        }
    }
}
