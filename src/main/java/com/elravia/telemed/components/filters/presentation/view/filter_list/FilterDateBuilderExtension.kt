/*
 * Gives millisecond bounds for date filters: the start and end of today, of the current week and
 * month, and of a picked day. Each helper starts from a fresh Calendar in the default time zone
 * with Locale.US. Start bounds are set to 00:00:00.000 and end bounds to 23:59:59.999, so a
 * from/to pair covers whole days inclusively.
 */
package com.elravia.telemed.components.filters.presentation.view.filter_list

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private const val MINUTE_START = 0
private const val SECOND_START = 0
private const val HOUR_OF_DAY_START = 0
private const val MINUTE_END = 59
private const val SECOND_END = 59
private const val HOUR_OF_DAY_END = 23
private const val FIRST_DAY_OF_MONTH = 1
private const val WEEK_DAYS_OFFSET = 6

fun getBeginOfDay(): Long {
    return initCalendarBeginOfDay().timeInMillis
}

fun getEndOfDay(): Long {
    return initCalendarEndOfDay().timeInMillis
}

fun getFirstDayOfWeek(): Long {
    val calendar: Calendar = initCalendarBeginOfDay()
    calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
    return calendar.timeInMillis
}

fun getLastDayOfWeek(): Long {
    val calendar: Calendar = initCalendarEndOfDay()
    // With Locale.US the week starts on Sunday (1), so 1 + 6 gives Saturday (7), the last day of
    // that same week.
    calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek + WEEK_DAYS_OFFSET
    return calendar.timeInMillis
}

fun getFirstDayOfWeekInGMT(): Long {
    val calendar: Calendar = initCalendarBeginOfDay()
    Locale.getDefault()
    calendar.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
    calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
    return calendar.timeInMillis
}

fun getLastDayOfWeekInGMT(): Long {
    val calendar: Calendar = initCalendarEndOfDay()
    calendar.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
    calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek + WEEK_DAYS_OFFSET
    return calendar.timeInMillis
}

fun getFirstDayOfMonth(): Long {
    val calendar = initCalendarBeginOfDay()
    calendar[Calendar.DAY_OF_MONTH] = FIRST_DAY_OF_MONTH
    return calendar.timeInMillis
}

fun getLastDayOfMonth(): Long {
    val calendar = initCalendarEndOfDay()
    // getActualMaximum follows the current month, giving for example 29 for February in a leap
    // year and 31 for January.
    calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    return calendar.timeInMillis
}

fun getDateFrom(year: Int, monthOfYear: Int, dayOfMonth: Int): Long {
    val calendar = getCalendar()
    // monthOfYear is zero-based as Calendar expects, so March is 2. This set leaves the
    // milliseconds of the current time in place, hence the next line.
    calendar.set(year, monthOfYear, dayOfMonth, HOUR_OF_DAY_START, MINUTE_START, SECOND_START)
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

fun getDateTo(year: Int, monthOfYear: Int, dayOfMonth: Int): Long {
    val calendar = getCalendar()
    calendar.set(year, monthOfYear, dayOfMonth, HOUR_OF_DAY_END, MINUTE_END, SECOND_END)
    calendar[Calendar.MILLISECOND] = 999
    return calendar.timeInMillis
}

private fun initCalendarBeginOfDay(): Calendar {
    val calendar = getCalendar()
    calendar[Calendar.HOUR_OF_DAY] = HOUR_OF_DAY_START
    calendar[Calendar.MINUTE] = MINUTE_START
    calendar[Calendar.SECOND] = SECOND_START
    calendar[Calendar.MILLISECOND] = 0
    return calendar
}

private fun initCalendarEndOfDay(): Calendar {
    val calendar = getCalendar()
    calendar[Calendar.HOUR_OF_DAY] = HOUR_OF_DAY_END
    calendar[Calendar.MINUTE] = MINUTE_END
    calendar[Calendar.SECOND] = SECOND_END
    calendar[Calendar.MILLISECOND] = 999
    return calendar
}

/**
 * Locale.US fixes the first day of the week whatever the device locale, which keeps week bounds
 * consistent.
 */
private fun getCalendar() = Calendar.getInstance(Locale.US)
