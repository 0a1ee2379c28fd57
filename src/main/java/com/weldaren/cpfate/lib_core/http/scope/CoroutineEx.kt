/*
 * Coroutine helpers: fastest races several deferreds and returns the first result, and
 * runWithMinTime makes its call last at least a given time.
 */
package com.weldaren.cpfate.lib_core.http.scope

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 先到先用
 */
suspend fun <T> fastest(
    scope: CoroutineScope,
    list: List<Deferred<T>>,
    cancel: Boolean = true
): T {
    val fastQuest = CompletableDeferred<T>()
    // An empty list fails the result at once, and no watchers are launched, so the await below
    // throws.
    if (list.isNullOrEmpty()) fastQuest.completeExceptionally(IllegalArgumentException("Fastest is null or empty"))

    val mutex = Mutex()
    list.forEach { asy ->
        scope.launch(Dispatchers.IO) {
            try {
                val result = asy.await()
                // The lock lets a single winner cancel the others, and complete ignores any later
                // result.
                mutex.withLock {
                    if (cancel) list.forEach {
                        if (it != asy) it.cancel()
                    }
                    fastQuest.complete(result)
                }
            } catch (e: Exception) {
                // Marking this entry cancelled counts it toward the all-cancelled check below.
                asy.cancel()
                // The caller gets the error only when every entry is cancelled; otherwise it is just
                // logged.
                if (list.all { it.isCancelled }) fastQuest.completeExceptionally(e) else {
                    if (e !is CancellationException) e.printStackTrace() //协程取消的时候会预测性抛出
                }
            }
        }
    }
    return fastQuest.await()
}

suspend fun runWithMinTime(
    scope: CoroutineScope,
    millis: Long = 0L,
    block: suspend CoroutineScope.() -> Unit
) {
    val startTime = System.currentTimeMillis()
    val job = scope.launch {
        block()
    }
    job.join()
    // With millis 500, a 200 ms block gives a 300 ms delay, and a 700 ms block gives -200, which
    // is raised to 0.
    val remainingTime = millis - (System.currentTimeMillis() - startTime)
    delay(maxOf(0L, remainingTime))// 确保延迟时间不小于0
}
