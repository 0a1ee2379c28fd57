/*
 * Installs itself as the process-wide uncaught exception handler. When a crash arrives, it writes
 * the app version, the Build field values and the stack trace to a timestamped text file, then
 * hands the throwable to the handler that was installed before it. init must run first, because it
 * fills the lateinit context and the previous handler that uncaughtException reads. infoMap is
 * reused, so each collection overwrites the same keys.
 */
package com.weldaren.cpfate.lib_common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class CrashUtil private constructor() : Thread.UncaughtExceptionHandler {

    private val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
    private val infoMap = HashMap<String, String>()
    private lateinit var context: Context
    private var reStartIntent: Intent? = null
    private lateinit var mDefaultHandler: Thread.UncaughtExceptionHandler

    fun init(context: Context) {
        this.context = context
        // Captured before being replaced, so the crash can be forwarded and the platform's usual
        // termination still happens.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        reStartIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        collectDeviceInfo(context)
        saveCatchInfo2File(ex)
        // Called only after the file is written, so the report is on disk before the previous
        // handler takes over.
        mDefaultHandler.uncaughtException(thread, ex)
    }

    /**
     * Writes one key=value line per infoMap entry, in HashMap order, then the stack traces.
     * Returns the file name, or null if any write step throws; uncaughtException ignores the
     * result.
     */
    private fun saveCatchInfo2File(ex: Throwable): String? {
        val sb = StringBuffer()
        for (entry in infoMap.entries) {
            val key = entry.key
            val value = entry.value
            sb.append("$key=$value\n")
        }
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        ex.printStackTrace(printWriter)
        var cause: Throwable? = ex.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        val result = writer.toString()
        sb.append(result)
        try {
            val timestamp = System.currentTimeMillis()
            val time = formatter.format(Date())
            // Pairs the formatted local time with epoch millis, which keeps names distinct for
            // crashes within the same second.
            val fileName = "crash-$time-$timestamp.txt"
            val path = getFilePath()!!
            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(path + fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            val fos = FileOutputStream(file)
            fos.write(sb.toString().toByteArray())
            fos.close()
            return fileName
        } catch (e: Exception) { }
        return null
    }

    private fun getFilePath(): String? {
        val isSdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        val isRootDirExist = Environment.getExternalStorageDirectory().exists()
        // Uses the external storage root when it is mounted and present, otherwise the app's
        // internal files directory; both end in a slash so the file name can be appended directly.
        val filePath =
            if (isSdCardExist && isRootDirExist) Environment.getExternalStorageDirectory()
                .absolutePath + "/crashlog/"
            else context.filesDir.absolutePath + "/crashlog/"
        return filePath
    }

    private fun collectDeviceInfo(ctx: Context) {
        try {
            val pm = ctx.packageManager
            val pi = pm.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                val versionName = if (pi.versionName == null) "null" else pi.versionName
                val versionCode = pi.versionCode.toString() + ""
                infoMap["versionName"] = versionName
                infoMap["versionCode"] = versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Reads every declared field of Build by reflection; field[null] works because they are
        // static, and a failing field is skipped without stopping the rest.
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                infoMap[field.name] = field[null].toString()
            } catch (e: Exception) { }
        }
    }

    companion object : SingletonHolder<CrashUtil>(::CrashUtil)

}
