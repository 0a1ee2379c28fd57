/*
 * Date helpers built on SimpleDateFormat and Calendar. They build a local-midnight Date from year,
 * month and day, compare it with now, and turn a timestamp into a relative-time label. Most
 * relative helpers take epoch seconds, not millis. getDateDistance subtracts the input from the
 * current time in seconds, and each label method picks a bucket from that difference.
 */
package com.weldaren.cpfate.lib_common.utils

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.getInstance
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object DateUtils {


    /**
     * Milliseconds per day, 86,400,000, which still fits in an Int.
     */
    const val DAY: Int = 24 * 60 * 60 * 1000

    fun before(date: Date, year:Int, month: Int, day:Int): Boolean {
        // A date that cannot be parsed gives false instead of throwing.
        return getDate(year, month, day)?.let {
            date.before(it)
        } ?: false
    }

    /**
     * True when the given day's midnight is still ahead of the current moment.
     */
    fun afterNow(year:Int, month: Int, day:Int): Boolean {
       return before(Date(), year, month, day)
    }

    fun getDate(year: Int, month: Int, day: Int): Date? {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return try {
            simpleDateFormat.parse(jointDateStr(year, month, day))
        }catch (e: Exception) {
            return null
        }
    }

    fun getDateTime(year: Int, month: Int, day: Int): Long {
        // Falls back to the current time in millis when the date cannot be parsed.
        return getDate(year, month, day)?.time ?: System.currentTimeMillis()
    }

    fun jointDateStr(year: Int, month: Int, day: Int) : String {
        // Pads one-digit months and days with a zero, so month 5 and day 7 become "05" and "07"
        // while 12 stays "12", matching the yyyy-MM-dd pattern in getDate.
        return "$year-${(if (month < 10) "0" else "")}${month}-${(if (day < 10) "0" else "")}${day}"
    }

    fun getDateDistance(date: Long): Int {
        val now: Calendar = getInstance()
        // The input is epoch seconds. A future timestamp gives a negative result, which lands in
        // the first branch of each label method.
        return ((now.timeInMillis / 1000) - date).toInt()
    }

    fun getDateToSecond(date:String): Long {
        return TimeUtils.string2Millis(date) / 1000
    }

    private fun getDateStr(date: Long): String {
        val calendar = getInstance()
        calendar.timeInMillis = date * 1000
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return simpleDateFormat.format(calendar.time)
    }

    @JvmStatic
    fun getDateDistanceStr(date: Long): String {
        val distance: Int = getDateDistance(date)
        // Buckets are: under 60 seconds a fixed label, under an hour whole minutes, under a day
        // whole hours, under two days a fixed label, under 30 days whole days (so at least 2),
        // else the yyyy-MM-dd date. For example, 7,200 seconds gives 2 hours.
        return when {
            distance < 60 -> { "刚刚" }
            distance < 3600 -> { "${distance / 60}分钟前" }
            distance < 60 * 60 * 24 -> { "${distance / 3600}小时前" }
            distance < 60 * 60 * 24 * 2 -> { "昨天" }
            distance < 60 * 60 * 24 * 30 -> { "${distance / (3600 * 24)}天前" }
            else -> { getDateStr(date) }
        }
    }

    fun getDateDistanceStrToUser(date: Long): String {
        val distance: Int = getDateDistance(date)
        return when {
            // Under 60 seconds the minute count is 0, so the alternative fixed label is used
            // instead of a count. From 49 days on, the result is an empty string.
            distance < 3600 -> { "${(distance / 60).let { if (it > 0) "${it}分钟前" else "在线" }}" }
            distance < 3600 * 24 -> { "${distance / 3600}小时前" }
            distance < 3600 * 24 * 30 -> { "${distance / (3600 * 24)}天前" }
            distance < 3600 * 24 * 49 -> { "最近活跃" }
            else -> { "" }
        }
    }

    fun getDateDistanceStr(date: String): String {
        // TimeUtils parses the string to millis, which are divided down to seconds and then
        // bucketed exactly like the Long overload.
        val t = TimeUtils.string2Millis(date) / 1000
        val distance: Int = getDateDistance(t)
        return when {
            distance < 60 -> { "刚刚" }
            distance < 3600 -> { "${distance / 60}分钟前" }
            distance < 60 * 60 * 24 -> { "${distance / 3600}小时前" }
            distance < 60 * 60 * 24 * 2 -> { "昨天" }
            distance < 60 * 60 * 24 * 30 -> { "${distance / (3600 * 24)}天前" }
            else -> { getDateStr(t) }
        }
    }

    fun parseDate(date: Date?, format: String): String {
        if (date != null) {
            val dataStr = SimpleDateFormat(format, Locale.getDefault()).format(date)
            return dataStr
        }
        return ""
    }

    fun getTimeDistance(beginDate: Date, endDate: Date): Long {
        val calendar = getInstance()
        calendar.time = beginDate
        // Both calendars are moved to the start of their day, so only calendar dates count.
        // Rounding absorbs days that are not exactly 24 hours, and abs makes argument order
        // irrelevant: 23:59 and 00:01 the next day give 1.
        calendar[Calendar.HOUR_OF_DAY] = calendar.getMinimum(Calendar.HOUR_OF_DAY)
        calendar[Calendar.MINUTE] = calendar.getMinimum(Calendar.MINUTE)
        calendar[Calendar.SECOND] = calendar.getMinimum(Calendar.SECOND)
        calendar[Calendar.MILLISECOND] = calendar.getMinimum(Calendar.MILLISECOND)
        val endCalendar = getInstance()
        endCalendar.time = endDate
        endCalendar[Calendar.HOUR_OF_DAY] = calendar.getMinimum(Calendar.HOUR_OF_DAY)
        endCalendar[Calendar.MINUTE] = calendar.getMinimum(Calendar.MINUTE)
        endCalendar[Calendar.SECOND] = calendar.getMinimum(Calendar.SECOND)
        endCalendar[Calendar.MILLISECOND] = calendar.getMinimum(Calendar.MILLISECOND)
        val timeDistance: Long = endCalendar.time.time - calendar.time.time
        return abs(Math.round(timeDistance.toDouble() / (1000 * 3600 * 24)))
    }

    /**
     * 获取通知时间
     * @param time Long
     * @return String
     */
    fun getDateDistanceStrForNotice(time:Long): String {
        // Unlike the helpers above, this takes epoch millis; the pattern has two spaces between
        // date and time.
        val calendar = getInstance()
        calendar.timeInMillis = time
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd  HH:mm")
        return simpleDateFormat.format(calendar.time)
    }
}
