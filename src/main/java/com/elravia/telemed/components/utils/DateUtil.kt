/*
 * Formats, parses and splits dates for the UI with java.util Calendar and SimpleDateFormat in the
 * device's default locale and time zone. It also builds an age text from a ThreeTen Period.
 * Numeric strings are day-month-year joined by dashes, and every call builds a new formatter.
 * Month numbering is mixed: the Calendar-based string helpers and getDateString use 0-based
 * months, while Date.month() and the LocalDate conversion use 1-based ones.
 */
package com.elravia.telemed.components.utils

import android.content.Context
import android.text.format.DateUtils

import com.elravia.telemed.components.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.Period

private const val NUMERIC_DATE_PATTERN = "dd-MM-yyyy"
private const val HOURS_MINUTES = "HH:mm"
private const val DATE_FORMAT_PATTERN = "MMM dd, yyyy"


fun Date.getHoursMinutesString(): String {
    return SimpleDateFormat(HOURS_MINUTES, Locale.getDefault()).format(this)
}

fun Date.getNumericDateString(): String {
    return SimpleDateFormat(NUMERIC_DATE_PATTERN, Locale.getDefault()).format(this)
}

/**
 * Any parse exception yields null, so text such as "abc" gives null and the helpers below also
 * return null.
 */
fun String.parseDateFromNumericDateString(): Date? {
    val simpleDateFormat = SimpleDateFormat(NUMERIC_DATE_PATTERN, Locale.getDefault())
    return try {
        simpleDateFormat.parse(this)
    } catch (pe: Exception) {
        null
    }
}

/**
 * For "05-03-2024" this returns 5.
 */
fun String.dateFromNumericDateString(): Int? = this.parseDateFromNumericDateString()?.let {
    val calendar = Calendar.getInstance()
    calendar.time = it
    calendar.get(Calendar.DATE)
}

/**
 * Returns the 0-based Calendar month: "05-03-2024" gives 2, while Date.month() on the same date
 * gives 3.
 */
fun String.monthFromNumericDateString(): Int? = this.parseDateFromNumericDateString()?.let {
        val calendar = Calendar.getInstance()
        calendar.time = it
        calendar.get(Calendar.MONTH)
    }

fun String.yearFromNumericDateString(): Int? = this.parseDateFromNumericDateString()?.let {
        val calendar = Calendar.getInstance()
        calendar.time = it
        calendar.get(Calendar.YEAR)
    }

fun Date.getMonthDateYearString(): String {
    return SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault()).format(this)
}

fun Date.getDateTimeString(context: Context): String {
    // The string resource receives the "MMM dd, yyyy" date first and the "HH:mm" time second.
    return context.resources.getString(R.string.appointments_at_format1, getMonthDateYearString(), getHoursMinutesString())
}

fun Date.isToday(): Boolean {
    return DateUtils.isToday(this.time)
}

fun Date.date(): Int {
    return Calendar.getInstance().apply { time = this@date }.get(Calendar.DAY_OF_MONTH)
}

// note '+ 1' here!
fun Date.month(): Int {
    // Calendar counts January as 0, so March returns 3.
    return Calendar.getInstance().apply { time = this@month }.get(Calendar.MONTH) + 1
}

fun Date.year(): Int {
    return Calendar.getInstance().apply { time = this@year }.get(Calendar.YEAR)
}

/**
 * m is a 0-based Calendar month and the hour, minute, second and millisecond stay those of now, so
 * getDateString(5, 2, 2024) is March 5, 2024 at the current time. The result is epoch milliseconds
 * as text.
 */
fun getDateString(d: Int, m: Int, y: Int): String {
    val c = Calendar.getInstance()
    c.set(Calendar.DATE, d)
    c.set(Calendar.MONTH, m)
    c.set(Calendar.YEAR, y)
    return c.timeInMillis.toString()
}

/**
 * Measures years and months from birth to today with Period and ignores the leftover days. Born 14
 * months ago gives "1 year" and "2 months" combined; exactly 12 months gives the year text alone;
 * 20 days gives the less-than-one-month text.
 */
fun Date.getAgeForBirthdate(context: Context): String {
    val currentDate = Date()
    val localCurrentDate = currentDate.getLocalDate()
    val localBirthDate = this.getLocalDate()
    val ageInYears = Period.between(localBirthDate, localCurrentDate).years
    val ageInMonths = Period.between(localBirthDate, localCurrentDate).months
    // A future birth date makes both parts negative, so it also falls into the less-than-one-month
    // case.
    val isLess1Month = ageInYears <= 0 && ageInMonths <= 0
    val isExactYears = ageInYears > 0 && ageInMonths <= 0
    val isExactMonths = ageInYears <= 0 && ageInMonths > 0
    // Both plural strings are built before the branch, though each branch uses at most what it
    // needs.
    var ageResult = context.resources.getQuantityString(R.plurals.Appointment_View_Details_Customer_Age_DescriptionYear, ageInYears, ageInYears)
    val ageResultMonths = context.resources.getQuantityString(R.plurals.Appointment_View_Details_Customer_Age_DescriptionMonth, ageInMonths, ageInMonths)
    when {
        isLess1Month -> {
            ageResult = context.getString(R.string.Appointment_View_Details_Customer_Age_LessThan1Month)
        }
        isExactYears -> {
            //no change done
        }
        isExactMonths -> {
            ageResult = ageResultMonths
        }
        else -> {
            ageResult = context.getString(R.string.Appointment_View_Details_Customer_Age_DescriptionYearMonth, ageResult, ageResultMonths)
        }
    }
    return ageResult
}

/**
 * Calendar months are 0-based and LocalDate months 1-based, hence the +1; the time of day is
 * dropped.
 */
private fun Date.getLocalDate(): LocalDate {
    val localCalendar = Calendar.getInstance()
    localCalendar.time = this
    return LocalDate.of(localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH) + 1, localCalendar.get(Calendar.DAY_OF_MONTH))
}

fun getFirstDayOf1900(): Date {
    val calendar = Calendar.getInstance()
    // Only year, month and day are set, so the time of day is whatever the current time is.
    calendar.set(1900, Calendar.JANUARY, 1)
    return calendar.time
}
