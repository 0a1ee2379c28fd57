package com.weldaren.cpfate.testing

import android.provider.Settings
import org.junit.After
import org.junit.Before

/**
 * Base of the tests that run the app: a device always has an ANDROID_ID and a default handler for
 * uncaught exceptions, which Robolectric's host lacks; each test ends its "process".
 */
abstract class AppTestBase {
    @Before
    fun device() {
        Settings.Secure.putString(AppTest.app.contentResolver, Settings.Secure.ANDROID_ID, "8f3b2a1c4d5e6f70")
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        }
    }

    @After
    fun endProcess() = ProcessState.reset()
}
