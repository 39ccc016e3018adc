/*
 * Turns millisecond timestamps and durations into display strings. The clock formatters build a
 * new SimpleDateFormat on each call with the caller's locale. convertMillisToMS picks a minute or
 * an hour pattern by length. Both getFormattedDate overloads walk the same ladder of relative
 * labels and differ only in where the Context for localized strings comes from, with isSameDay
 * comparing year and day of year.
 */
package com.elravia.telemed.patient.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.elravia.telemed.components.di.component.AppComponent;
import com.elravia.telemed.patient.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formatting helpers. Every Calendar here is created with getInstance(), so times are read in the
 * default time zone; convertMillisToMS formats a duration, so it reads the time in UTC.
 */
public class TimeUtils {
    /**
     * Fixed millisecond counts with no daylight-saving adjustment, so a day is always 86400000.
     */
    public static final long ONE_SECOND_IN_MILLIS = 1000;
    public static final long ONE_MINUTE_IN_MILLIS = ONE_SECOND_IN_MILLIS * 60;
    public static final long TWO_MINUTES_IN_MILLIS = ONE_MINUTE_IN_MILLIS * 2;
    public static final long ONE_HOUR_IN_MILLIS = ONE_MINUTE_IN_MILLIS * 60;
    public static final long ONE_DAY_IN_MILLIS = ONE_HOUR_IN_MILLIS * 24;

    /**
     * 10:20:00
     */
    public static String getCurrentTimeHMS(Locale locale) {
        Calendar calendar = Calendar.getInstance();
        // Building the formatter inside the call means no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", locale);
        return df.format(calendar.getTime());
    }

    /**
     * Same 24-hour pattern as getCurrentTimeHMS, but for the given instant.
     */
    public static String getTimeHMS(long timeInMillis, Locale locale) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", locale);
        return df.format(calendar.getTime());
    }

    public static String convertMillisToHM(Locale locale, long millis) {
        // Reads millis as an instant in the default zone, unlike convertMillisToMS, so it renders
        // a clock time and not a duration.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm", locale);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return df.format(calendar.getTime());
    }

    /**
     * mm:ss or hh:mm:ss depending on time
     */
    public static String convertMillisToMS(Locale locale, long millis) {
        SimpleDateFormat df;
        // Under one hour the hour field is dropped: 754000 ms gives 12:34, while 3723000 ms gives
        // 01:02:03.
        if (millis < ONE_HOUR_IN_MILLIS) {
            df = new SimpleDateFormat("mm:ss", locale);
        } else {
            df = new SimpleDateFormat("HH:mm:ss", locale);
        }
        // UTC makes millis count from midnight with no zone offset. HH shows only the hour of day,
        // so 90000000 ms (25 h) prints as 01:00:00.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return df.format(calendar.getTime());
    }

    /**
     * Labels go from most to least specific: today, yesterday, weekday name within the same week
     * of the same year, day and month within the same year, otherwise day, month and year. Strings
     * come from the context held by AppComponent.
     */
    public static String getFormattedDate(long messageTimeMillis) {
        Calendar messageCalendar = Calendar.getInstance();
        messageCalendar.setTimeInMillis(messageTimeMillis);

        Calendar todayCalendar = Calendar.getInstance();
        if (isSameDay(todayCalendar, messageCalendar)) {
            return AppComponent.get().context().getString(R.string.symptoms_today);
        }

        // Cloning keeps todayCalendar unchanged for the week and year checks that follow.
        Calendar yesterdayCalendar = (Calendar) todayCalendar.clone();
        // The DAY_OF_YEAR add carries into the year, so on the first day of a year "yesterday" is
        // the last day of the year before.
        yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(yesterdayCalendar, messageCalendar)) {
            return AppComponent.get().context().getString(R.string.symptoms_yesterday);
        } else if (todayCalendar.get(Calendar.YEAR) == messageCalendar.get(Calendar.YEAR)
                && todayCalendar.get(Calendar.WEEK_OF_YEAR) == messageCalendar.get(Calendar.WEEK_OF_YEAR)) {
            // Reached only for dates in the current week that are neither today nor yesterday, so
            // the short weekday name is enough; week boundaries follow the default locale.
            return android.text.format.DateFormat.format("EEE", messageCalendar).toString();
        } else if (todayCalendar.get(Calendar.YEAR) == messageCalendar.get(Calendar.YEAR)) {
            return android.text.format.DateFormat.format("EEE, d MMM", messageCalendar).toString();
        } else {
            // A date in any other year, past or future, gets the full date with the year.
            return android.text.format.DateFormat.format("EEE, d MMM yyyy", messageCalendar).toString();
        }
    }
    /**
     * Same ladder as the one-argument overload, but the strings come from the given context, so
     * AppComponent is never called.
     */
    public static String getFormattedDate(long messageTimeMillis,Context context) {
        Calendar messageCalendar = Calendar.getInstance();
        messageCalendar.setTimeInMillis(messageTimeMillis);

        Calendar todayCalendar = Calendar.getInstance();
        if (isSameDay(todayCalendar, messageCalendar)) {
            return context.getString(R.string.symptoms_today);
        }

        Calendar yesterdayCalendar = (Calendar) todayCalendar.clone();
        yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(yesterdayCalendar, messageCalendar)) {
            return context.getString(R.string.symptoms_yesterday);
        } else if (todayCalendar.get(Calendar.YEAR) == messageCalendar.get(Calendar.YEAR)
                && todayCalendar.get(Calendar.WEEK_OF_YEAR) == messageCalendar.get(Calendar.WEEK_OF_YEAR)) {
            return android.text.format.DateFormat.format("EEE", messageCalendar).toString();
        } else if (todayCalendar.get(Calendar.YEAR) == messageCalendar.get(Calendar.YEAR)) {
            return android.text.format.DateFormat.format("EEE, d MMM", messageCalendar).toString();
        } else {
            return android.text.format.DateFormat.format("EEE, d MMM yyyy", messageCalendar).toString();
        }
    }

    /**
     * Fields are read in each Calendar's own zone; every caller here builds both with getInstance,
     * so they share the default zone.
     */
    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
