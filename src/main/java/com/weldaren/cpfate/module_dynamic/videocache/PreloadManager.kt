package com.weldaren.cpfate.module_dynamic.videocache

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Preloads the start of feed videos through the local cache proxy, so the player finds them
 * cached. Tasks are keyed by the raw url and remember the list position they were added at.
 */
class PreloadManager private constructor(context: Context) {

    private val cacheServer = VideoCacheProvider.getOrCreateServer(context.applicationContext)
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val tasks = LinkedHashMap<String, PreloadTask>()
    private var paused = false

    /** Queues a preload of [rawUrl] for the item at [position]; a url already queued is kept. */
    @Synchronized
    fun addPreloadTask(rawUrl: String, position: Int) {
        if (rawUrl.isEmpty() || tasks.containsKey(rawUrl)) return
        val task = PreloadTask(rawUrl, position)
        tasks[rawUrl] = task
        if (!paused) task.submit()
    }

    /** Cancels and forgets the task of [rawUrl]. */
    @Synchronized
    fun release(rawUrl: String) {
        tasks.remove(rawUrl)?.cancel()
    }

    /** Cancels and forgets every task. */
    @Synchronized
    fun release() {
        tasks.values.forEach { it.cancel() }
        tasks.clear()
    }

    /**
     * Stops every unfinished preload, leaving the bandwidth to the item playing at [position];
     * new tasks wait until resumePreload.
     */
    @Synchronized
    fun pausePreload(position: Int, isReverse: Boolean) {
        paused = true
        tasks.values.forEach { if (!it.done) it.cancel() }
    }

    /** Restarts the unfinished preloads ahead of [position] in the scroll direction. */
    @Synchronized
    fun resumePreload(position: Int, isReverse: Boolean) {
        paused = false
        tasks.values.forEach {
            val ahead = if (isReverse) it.position < position else it.position > position
            if (ahead && !it.done) it.submit()
        }
    }

    /** The url the player should open: the proxy url, which serves cached bytes first. */
    fun getPlayUrl(rawUrl: String): String = cacheServer.getProxyUrl(rawUrl)

    private inner class PreloadTask(val rawUrl: String, val position: Int) : Runnable {
        @Volatile var done = false
        @Volatile private var cancelled = false
        private var future: Future<*>? = null

        fun submit() {
            if (future?.isDone == false) return
            cancelled = false
            future = executor.submit(this)
        }

        fun cancel() {
            cancelled = true
            future?.cancel(true)
        }

        override fun run() {
            var connection: HttpURLConnection? = null
            try {
                connection = URL(getPlayUrl(rawUrl)).openConnection() as? HttpURLConnection ?: return
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                val input = connection.inputStream
                val buffer = ByteArray(8 * 1024)
                var read = 0
                // Reading through the proxy makes it cache the first PRELOAD_LENGTH bytes.
                while (!cancelled && read < PRELOAD_LENGTH) {
                    val n = input.read(buffer)
                    if (n == -1) break
                    read += n
                }
                if (!cancelled) done = true
                input.close()
            } catch (e: Exception) {
                // A failed preload only means the player fetches the video itself.
            } finally {
                connection?.disconnect()
            }
        }
    }

    companion object {
        /** Bytes read ahead per video. */
        private const val PRELOAD_LENGTH = 512 * 1024

        @Volatile
        private var instance: PreloadManager? = null

        @JvmStatic
        fun get(context: Context): PreloadManager =
            instance ?: synchronized(this) {
                instance ?: PreloadManager(context).also { instance = it }
            }
    }
}
