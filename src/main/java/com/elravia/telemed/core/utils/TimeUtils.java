package com.elravia.telemed.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    public static final long TWO_MINUTES_IN_MILLIS = 2 * 60 * 1000;         /* Two minutes in milliseconds */
    public static final long ONE_SECOND_IN_MILLIS = 1000;                    /* One second in milliseconds */
    public static final long ONE_MINUTE_IN_MILLIS = 60 * ONE_SECOND_IN_MILLIS;    /* One minute in milliseconds */
    public static final long ONE_HOUR_IN_MILLIS = 60 * ONE_MINUTE_IN_MILLIS;    /* One hour in milliseconds*/

    /**
     * All formats use the device's default time zone, except convertMillisToMS, which uses UTC.
     * Only the locale is a parameter.
     */
    public static String getCurrentTimeHMS(Locale locale) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", locale);
        return sdf.format(calendar.getTime());
    }

    public static String getTimeHMS(long millis, Locale locale) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", locale);
        return sdf.format(calendar.getTime());
    }

    /**
     * millis is read as an epoch instant, so 0 gives the local wall-clock time at the epoch, not
     * 00:00.
     */
    public static String convertMillisToHM(Locale locale, long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", locale);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);

        return sdf.format(calendar.getTime());

    }

    public static String convertMillisToMS(Locale locale, long millis) {
        // Values below one hour (3,600,000 ms) use mm:ss. For example, 90,000 gives
        // "01:30". Values of one hour or more add the hour field.
        SimpleDateFormat sdf = millis < ONE_HOUR_IN_MILLIS ?
            new SimpleDateFormat("mm:ss", locale) : new SimpleDateFormat("HH:mm:ss", locale);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);

        return sdf.format(calendar.getTime());
    }
}
