package com.obvolor.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date formatting and calendar helpers; times are milliseconds unless named otherwise.
 */
public class TimeUtil {

    /**
     * Day names indexed by Calendar.DAY_OF_WEEK - 1.
     */
    public static String[] arr = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Each call makes a new formatter. SimpleDateFormat is not thread-safe, so sharing one across
     * threads would need locking. The device time zone is used; Locale.CHINA affects only names.
     */
    public static String longToString(long time, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    /**
     * The calendar uses the device's default time zone and locale.
     */
    public static Calendar longToCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * 0 when the text does not match the format.
     */
    public static long stringToLong(String time, String format) {
        // 0 is the epoch, so a caller cannot tell a bad text from that instant.
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Unparsable text gives a calendar at the epoch, never null.
     */
    public static Calendar stringToCalendar(String time, String format) {
        return longToCalendar(stringToLong(time, format));
    }

    /**
     * Time for list rows; seconds are accepted as well as milliseconds. Today "HH:mm", yesterday
     * "昨天 HH:mm", this year "MM-dd HH:mm", earlier "yyyy-MM-dd".
     */
    public static String getChatTime(long time) {
        // Values below 10^11 are taken as seconds, for example 1,600,000,000 becomes
        // 1,600,000,000,000 ms. A real millisecond time within about three years of the epoch
        // would be misread.
        long millis = time < 100000000000L ? time * 1000 : time;
        Calendar now = Calendar.getInstance();
        Calendar target = longToCalendar(millis);
        // The gap counts calendar days. A message at 23:59 viewed at 00:01 is "yesterday". A
        // future time gives a negative gap and falls to the year check.
        int days = getGapCount(target, now);
        if (days == 0) {
            return longToString(millis, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + longToString(millis, "HH:mm");
        } else if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
            return longToString(millis, "MM-dd HH:mm");
        }
        return longToString(millis, "yyyy-MM-dd");
    }

    /**
     * Time shown between chat messages: today "HH:mm", yesterday "昨天 HH:mm", within the week the
     * day name, this year "MM月dd日 HH:mm", earlier "yyyy年MM月dd日 HH:mm".
     */
    public static String formatChatTime(long time) {
        // This expects milliseconds only; unlike getChatTime, it does not convert seconds.
        Calendar now = Calendar.getInstance();
        Calendar target = longToCalendar(time);
        int days = getGapCount(target, now);
        if (days == 0) {
            return longToString(time, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + longToString(time, "HH:mm");
        } else if (days < 7) {
            // Sunday is DAY_OF_WEEK 1, so it reads arr[0].
            return arr[target.get(Calendar.DAY_OF_WEEK) - 1] + " " + longToString(time, "HH:mm");
        } else if (now.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
            return longToString(time, "MM月dd日 HH:mm");
        }
        return longToString(time, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * Meeting span: "yyyy-MM-dd HH:mm-HH:mm" within one day, otherwise both ends in full.
     */
    public static String get2DataMeeting(long start, long end) {
        // Gap 0 means the same calendar day. An end on an earlier day gives a negative gap and the
        // full form.
        if (getGapCount(longToCalendar(start), longToCalendar(end)) == 0) {
            return longToString(start, "yyyy-MM-dd HH:mm") + "-" + longToString(end, "HH:mm");
        }
        return longToString(start, "yyyy-MM-dd HH:mm") + " - " + longToString(end, "yyyy-MM-dd HH:mm");
    }

    /**
     * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String getTimeDescribe(long seconds) {
        // Hours are not capped, so 90000 gives "25:00:00". Negative input gives negative fields.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String getTimeDescribeToVoice(long seconds) {
        // 3599 gives "59:59" and 3600 gives "01:00:00".
        if (seconds >= 3600) {
            return getTimeDescribe(seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Monday 00:00 of the current week.
     */
    public static long getCurrentWeekStart() {
        Calendar calendar = Calendar.getInstance();
        // The first day must be set before DAY_OF_WEEK. With a Sunday-first week, setting MONDAY
        // on a Sunday would move forward to the next day.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // This runs after the day has moved, so the result is that Monday's midnight.
        startOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * Last millisecond of Sunday of the current week.
     */
    public static long getCurrentWeekEnd() {
        Calendar calendar = longToCalendar(getCurrentWeekStart());
        // Monday 00:00 plus 7 days, minus 1 ms, is Sunday 23:59:59.999. Adding to DAY_OF_MONTH
        // rolls over the month end.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return calendar.getTimeInMillis() - 1;
    }

    public static long getTimeOfMonthStart(long time) {
        Calendar calendar = longToCalendar(time);
        // The day is set before the time is cleared. The order does not change the result, but
        // both must happen.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    public static long getTimeOfMonthEnd(long time) {
        Calendar calendar = longToCalendar(getTimeOfMonthStart(time));
        // For February, 1 Feb plus one month is 1 Mar; minus 1 ms gives the last millisecond of
        // the 28th or 29th.
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * Whole days from the date of start to the date of end, ignoring the time of day.
     */
    public static int getGapCount(Calendar start, Calendar end) {
        // The clones keep the caller's calendars unchanged.
        Calendar from = (Calendar) start.clone();
        Calendar to = (Calendar) end.clone();
        startOfDay(from);
        startOfDay(to);
        // Rounding, not truncating, keeps days across a daylight-saving change right: 23 h / 24 h
        // = 0.958 rounds to 1. Start after end gives a negative count.
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
    }

    /**
     * count dates formatted from calendar's day on; calendar is moved past them, so the next call
     * continues the list.
     */
    public static List<String> getDateListAdd(Calendar calendar, int count, String format) {
        // A count of 0 or below gives an empty list and leaves the calendar untouched.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(longToString(calendar.getTimeInMillis(), format));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private static void startOfDay(Calendar calendar) {
        // HOUR_OF_DAY, not HOUR: HOUR is the 12-hour field and would leave an afternoon time at
        // noon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
