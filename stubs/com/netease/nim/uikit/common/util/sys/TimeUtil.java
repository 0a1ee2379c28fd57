// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Time labels of the message screens. */
public final class TimeUtil {

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private TimeUtil() {
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Whole days from the day of millis to today (0: today). */
    private static int daysAgo(long millis) {
        Calendar day = calendar(millis);
        Calendar today = calendar(System.currentTimeMillis());
        for (Calendar c : new Calendar[]{day, today}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / 86400000.0);
    }

    /**
     * Today: "HH:mm"; yesterday: "昨天"; within the week: the weekday; this year: "M月d日";
     * earlier: "yyyy年M月d日". Unless abbreviate, the time of day follows the day part.
     */
    public static String getTimeShowString(long millis, boolean abbreviate) {
        int days = daysAgo(millis);
        String clock = format("HH:mm", millis);
        String day;
        if (days == 0) {
            return clock;
        } else if (days == 1) {
            day = "昨天";
        } else if (days > 1 && days < 7) {
            day = WEEKDAYS[calendar(millis).get(Calendar.DAY_OF_WEEK) - 1];
        } else if (calendar(millis).get(Calendar.YEAR) == calendar(System.currentTimeMillis()).get(Calendar.YEAR)) {
            day = format("M月d日", millis);
        } else {
            day = format("yyyy年M月d日", millis);
        }
        return abbreviate ? day : day + " " + clock;
    }

    /** Section label of the chat-record media list: "本周", "这个月" or "yyyy年M月". */
    public static String getTimeShowStringForChatRecord(long millis) {
        Calendar then = calendar(millis);
        Calendar now = calendar(System.currentTimeMillis());
        then.setFirstDayOfWeek(Calendar.MONDAY);
        now.setFirstDayOfWeek(Calendar.MONDAY);
        boolean sameYear = then.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        if (sameYear && then.get(Calendar.WEEK_OF_YEAR) == now.get(Calendar.WEEK_OF_YEAR) && daysAgo(millis) < 7) {
            return "本周";
        }
        if (sameYear && then.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
            return "这个月";
        }
        return format("yyyy年M月", millis);
    }

    /** Seconds as "mm:ss", or "hh:mm:ss" from an hour on. */
    public static String secToTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
