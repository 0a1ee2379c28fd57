package com.weldaren.cpfate.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Helpers for tests that run the app from its own start. */
object AppTest {
    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds, letting network replies arrive in between. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * As [waitUntil], moving the main looper's clock on 50 ms a step: request scopes with a loading
     * dialog hold 650 ms of it before they send, and delayed work runs.
     */
    fun waitTimed(done: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /** The next activity any context started, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Waits for the next started activity and returns its class name. */
    fun awaitStarted(): String {
        var intent: Intent? = null
        waitUntil { nextStarted()?.also { intent = it } != null }
        return intent!!.component!!.className
    }

    /** Builds and shows the activity an intent from the app asked for. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()
}
