/*
 * Supplies a stable device identifier as a UUID and a display name for the device, reached through
 * the shared instance from the companion's getInstance. On first read the identifier comes from a
 * private preferences file. If it is not stored there, it is derived from the Android ID, the
 * telephony device ID or a random UUID, then saved so later reads return the same value.
 */
package com.weldaren.cpfate.lib_core.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import com.weldaren.cpfate.lib_core.base.BaseApp

import java.io.UnsupportedEncodingException
import java.util.UUID

class DeviceIdUtil {
    private val PREFS_FILE = "device_id.xml"
    private val PREFS_DEVICE_ID = "device_id"
    private var deviceIdValue: UUID? = null
    /**
     * Computed once on first access as manufacturer, an underscore, then on API 25 and later the
     * global device-name setting; when that setting is null, or on older releases, Build.MODEL is
     * used.
     */
    val deviceName by lazy {
        "${Build.MANUFACTURER}_${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) Settings.Global.getString(BaseApp.sApp.contentResolver,Settings.Global.DEVICE_NAME) ?: Build.MODEL else Build.MODEL}"
    }

    var deviceId: UUID?
        get() {
            // The value is cached in deviceIdValue, so preferences and system services are
            // consulted only on the first read, or again after the setter stores null.
            if (deviceIdValue == null) {
                val prefs = BaseApp.sApp.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                val id = prefs.getString(PREFS_DEVICE_ID, null)
                if (id != null) {
                    deviceIdValue = UUID.fromString(id)
                } else {
                    val androidId = Settings.Secure.getString(BaseApp.sApp.contentResolver, Settings.Secure.ANDROID_ID)
                    try {
                        // Name-based UUIDs are deterministic, so the same Android ID gives the
                        // same UUID each time; an ID equal to the fixed string here takes the
                        // telephony or random path instead.
                        deviceIdValue = if ("9774d56d682e549c" != androidId) {
                            //有些设备获取到的id是一样的
                            UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8")))
                        } else {
                            val deviceId: String? =
                                (BaseApp.sApp.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
                            if (deviceId != null) UUID.nameUUIDFromBytes(deviceId.toByteArray(charset("utf8"))) else UUID.randomUUID()
                        }
                    } catch (e: UnsupportedEncodingException) {
                        throw  RuntimeException(e)
                    }

                    // Write the value out to the prefs file
                    prefs.edit().putString(
                        PREFS_DEVICE_ID, deviceIdValue.toString()
                    ).apply()
                }
            }
            return deviceIdValue
        }
        set(value) {
            // Changes only the in-memory value; the preferences file keeps what was stored
            // earlier.
            deviceIdValue = value
        }

    companion object : SingletonHolder<DeviceIdUtil>({ DeviceIdUtil() })
}
