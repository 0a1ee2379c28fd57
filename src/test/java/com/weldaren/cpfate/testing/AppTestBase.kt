package com.weldaren.cpfate.testing

import android.provider.Settings
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.After
import org.junit.Before
import org.robolectric.util.ReflectionHelpers

/**
 * Base of the tests that run the app: a device always has an ANDROID_ID and a default handler for
 * uncaught exceptions, and utilcode's content provider initialises it at start-up; Robolectric's
 * host has none of these. Each test ends its "process".
 */
abstract class AppTestBase {
    @Before
    fun device() {
        Utils.init(AppTest.app)
        Settings.Secure.putString(AppTest.app.contentResolver, Settings.Secure.ANDROID_ID, "8f3b2a1c4d5e6f70")
        // PictureSelector ignores an open within 600 ms of its last (a static, by elapsedRealtime): a
        // device has been up far longer, Robolectric's clock starts each test at 100 ms.
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", -1_000_000L)
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        }
    }

    @After
    fun endProcess() = ProcessState.reset()
}
