/*
 * Sorts an appointment time into a period relative to now and gives each period its own label and
 * refresh delay. getPeriod tests the gap to now and then calendar fields in a fixed order and
 * returns the first period that matches. Each constant supplies timeString, a short variant, and
 * nextUpdate, the milliseconds to wait before the label should be worked out again. Constants that
 * do not override nextUpdate wait until the next local midnight.
 */
package com.elravia.telemed.patient.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.elravia.telemed.patient.R;

import java.util.Calendar;

public enum AppointmentPeriod {
    NEXT_MINUTE {
        @Override
        public String timeString(long timeInMillis, Context context) {
            return context.getString(R.string.common_today);
        }

        @Override
        public long nextUpdate(long timeInMillis) {
            // While the start is under a minute away the label is refreshed every second.
            return SECOND;
        }
    },
    NEXT_HOUR {
        @Override
        public long nextUpdate(long timeInMillis) {
            // Remainder of the gap after whole minutes: for a start 5 min 20 s away, 320000 %
            // 60000 = 20000, so the next update comes when exactly 5 minutes remain.
            return (timeInMillis - System.currentTimeMillis()) % MINUTE;
        }

        @Override
        public String timeString(long timeInMillis, Context context) {
            return context.getString(R.string.common_today);
        }

        @Override
        public String timeStringShort(long timeInMillis, Context context) {
            return context.getString(R.string.common_today);
        }
    },
    TODAY {
        @Override
        public long nextUpdate(long timeInMillis) {
            // Same minute-aligned delay as NEXT_HOUR: a start 3 h 0 min 45 s away gives 10845000 %
            // 60000 = 45000 ms.
            return (timeInMillis - System.currentTimeMillis()) % MINUTE;
        }

        @Override
        public String timeString(long timeInMillis, Context context) {
            return context.getString(R.string.common_today);
        }

        @Override
        public String timeStringShort(long timeInMillis, Context context) {
            return context.getString(R.string.common_today);
        }
    },
    TOMORROW {
        @Override
        public String timeString(long timeInMillis, Context context) {
            return context.getString(R.string.waiting_room_tomorrow);
        }
    },
    THIS_WEEK {
        // Ordered from Sunday to Saturday to match Calendar.DAY_OF_WEEK, which runs from 1 for
        // Sunday to 7 for Saturday.
        private int[] dayStrings = {
                R.string.waiting_room_sunday,
                R.string.waiting_room_monday,
                R.string.waiting_room_tuesday,
                R.string.waiting_room_wednesday,
                R.string.waiting_room_thursday,
                R.string.waiting_room_friday,
                R.string.waiting_room_saturday
        };

        @Override
        public String timeString(long timeInMillis, Context context) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timeInMillis);
            // Subtracting 1 turns DAY_OF_WEEK into an array index: a Wednesday is 4, so index 3 is
            // used.
            return context.getString(dayStrings[cal.get(Calendar.DAY_OF_WEEK) - 1]);
        }
    },
    NEXT_WEEK {
        @Override
        public String timeString(long timeInMillis, Context context) {
            return context.getString(R.string.waiting_room_next_week);
        }
    },
    OTHER {
        // Day and month padded to two digits and a four-digit year, separated by dots.
        private final String FORMAT = "dd.MM.yyyy";

        @Override
        public String timeString(long timeInMillis, Context context) {
            return DateFormat.format(FORMAT, timeInMillis).toString();
        }
    },
    OVERDUE {
        @Override
        public String timeString(long timeInMillis, Context context) {
            return context.getString(R.string.waiting_room_now);
        }
    };
    private static final long MINUTE = 1000 * 60;
    private static final long HOUR = 1000 * 60 * 60;
    private static final long SECOND = 1000;

    /**
     * Default delay for periods whose label only changes when the day changes.
     */
    public long nextUpdate(long timeInMillis) {
        return millisTillTheDayEnds();
    }

    public abstract String timeString(long timeInMillis, Context context);

    /**
     * Only NEXT_HOUR and TODAY override this, and both return the same string as their timeString.
     */
    public String timeStringShort(long timeInMillis, Context context) {
        return timeString(timeInMillis, context);
    }

    public static AppointmentPeriod getPeriod(long timeInMillis) {
        long now = System.currentTimeMillis();
        // A time strictly before now is OVERDUE, and a time equal to now falls through to
        // NEXT_MINUTE.
        if (timeInMillis < now) {
            return OVERDUE;
        }
        Calendar todayCalendar = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        // The NEXT_HOUR limit is 59 minutes (3540000 ms), not a full hour, so a start 59 min 30 s
        // away goes on to the calendar checks.
        long millisFullMinutes = HOUR - MINUTE;
        if ((timeInMillis - now) < MINUTE) {
            return NEXT_MINUTE;
        } else if ((timeInMillis - now) < millisFullMinutes) {
            return NEXT_HOUR;
        } else {
            // Reached only when the gap is at least 59 minutes; the same year and day of year
            // means later today.
            if ((todayCalendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR))
                    && (todayCalendar.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR))) {
                return TODAY;
            }
        }
        cal.add(Calendar.DAY_OF_YEAR, -1);//subtract one day to test for TOMORROW case
        // Because add carries into the year, an appointment on the first day of a year, checked on
        // the last day of the year before, still matches here.
        if ((todayCalendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) && (todayCalendar.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR))) {
            return TOMORROW;
        }
        // Puts the original day back before the week comparison.
        cal.add(Calendar.DAY_OF_YEAR, 1);
        // Week numbers follow the default locale's first day of the week, so the same date can
        // fall in this week under one locale and next week under another.
        if ((todayCalendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR))
                && (todayCalendar.get(Calendar.WEEK_OF_YEAR) == cal.get(Calendar.WEEK_OF_YEAR))) {
            return THIS_WEEK;
        }

        cal.add(Calendar.WEEK_OF_YEAR, -1);//subtract one week to test for NEXT_WEEK case
        if ((todayCalendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR))
                && (todayCalendar.get(Calendar.WEEK_OF_YEAR) == cal.get(Calendar.WEEK_OF_YEAR))) {
            return NEXT_WEEK;
        }
        cal.add(Calendar.WEEK_OF_YEAR, 1);
        // Any future time that is not today, tomorrow, this week or next week.
        return OTHER;
    }

    /**
     * Time from now to the start of the next day in the default time zone; at 22:30:00 this gives
     * 5400000 ms.
     */
    private long millisTillTheDayEnds() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        return tomorrow.getTimeInMillis() - System.currentTimeMillis();
    }

}
