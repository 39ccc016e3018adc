/*
 * Formats appointment start and end times and close times into localized, bidi-wrapped strings,
 * using the language manager's current locale and the device time zone. formatSchedule labels
 * starts that fall today or tomorrow, while formatScheduleDate always prints the full date. The
 * three receiver extensions delegate to formatScheduleDate. An endTime of 0 means no end and
 * selects a NoEnd resource. getClosedTimeString labels today and yesterday with threeten dates.
 */
package com.elravia.telemed.components.utils

import android.content.Context
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.AppointmentDetailsConverter
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectScheduleDelegate
import com.elravia.telemed.components.appointments.presentation.model.ScheduleModel
import com.elravia.telemed.core.language.FemiLanguageManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * 24-hour clock, zero-padded: 9:05 PM becomes 21:05.
 */
private const val TIME_FORMAT_PATTERN = "HH:mm"
private const val DATE_FORMAT_PATTERN = "MMM dd, yyyy"
private const val DATE_FULL_MONTH_FORMAT_PATTERN = "MMMM dd, yyyy"
private const val NOT_AVAILABLE = "n/a"

/**
 * The receiver is not consulted; the result equals calling formatScheduleDate directly, so no
 * today or tomorrow wording appears.
 */
fun AppointmentDetailsConverter.formatSchedule(ctx: Context, startTime: Long, endTime: Long): String {
    return formatScheduleDate(ctx, startTime, endTime)
}

fun ScheduleModel.formatSchedule(ctx: Context, startTime: Long, endTime: Long): String {
    return formatScheduleDate(ctx, startTime, endTime)
}

fun DetailSubjectScheduleDelegate.formatSchedule(ctx: Context, startTime: Long, endTime: Long): String {
    return formatScheduleDate(ctx, startTime, endTime)
}


/**
 * Compares calendar fields of now and of startTime, both in the default time zone, so the relative
 * label follows the device clock.
 */
fun formatSchedule(ctx: Context, startTime: Long, endTime: Long): String {
    val today = Calendar.getInstance()
    val tomorrow = Calendar.getInstance()
    val femiLanguageManager = FemiLanguageManager.getInstance(ctx)
    var scheduleStr: String
    // Despite its name, this calendar first holds the start instant; it is shifted back a day
    // below to test for tomorrow.
    tomorrow.timeInMillis = startTime
    // TODAY
    if (today[Calendar.YEAR] == tomorrow[Calendar.YEAR] &&
        today[Calendar.DAY_OF_YEAR] == tomorrow[Calendar.DAY_OF_YEAR]
    ) {
        // The day is implied by the resource text, so only HH:mm times are formatted.
        val f = SimpleDateFormat(TIME_FORMAT_PATTERN, femiLanguageManager.currentLocale)
        val start = f.format(Date(startTime))
        val end = f.format(Date(endTime))
        // Both branches use the Today_NoEnd resource; with an end, its argument is the combined
        // start and end string from appointments_at_format2 instead of the bare start.
        scheduleStr =
            if (endTime == 0L) ctx.resources.getString(
                R.string.Appointments_AppoitmentsList_Card_Schedule_Today_NoEnd,
                start
            ) else ctx.resources.getString(
                R.string.Appointments_AppoitmentsList_Card_Schedule_Today_NoEnd,
                ctx.resources.getString(R.string.appointments_at_format2, start, end)
            )
        // unicodeWrap with the LOCALE heuristic adds directional marks when the text's direction
        // differs from the formatter's context, so times keep their order inside right-to-left
        // text.
        val msgDir = BidiFormatter.getInstance()
        return msgDir.unicodeWrap(scheduleStr, TextDirectionHeuristicsCompat.LOCALE)
    }
    // TOMORROW
    tomorrow.add(Calendar.DAY_OF_YEAR, -1)
    if (today[Calendar.YEAR] == tomorrow[Calendar.YEAR] &&
        today[Calendar.DAY_OF_YEAR] == tomorrow[Calendar.DAY_OF_YEAR]
    ) {
        val f = SimpleDateFormat(TIME_FORMAT_PATTERN, femiLanguageManager.currentLocale)
        val start = f.format(Date(startTime))
        val end = f.format(Date(endTime))
        scheduleStr = if (endTime == 0L) {
            ctx.resources.getString(
                R.string.Appointments_AppoitmentsList_Card_Schedule_Tomorrow_NoEnd,
                start
            )
        } else {
            ctx.resources.getString(
                R.string.Appointments_AppoitmentsList_Card_Schedule_Tomorrow_NoEnd,
                ctx.resources.getString(R.string.appointments_at_format2, start, end)
            )
        }
        val msgDir = BidiFormatter.getInstance()
        return msgDir.unicodeWrap(scheduleStr, TextDirectionHeuristicsCompat.LOCALE)
    } else {
        // Any other day, earlier or later, gets the short month name, zero-padded day and
        // four-digit year.
        val dateFormat = SimpleDateFormat(
            DATE_FORMAT_PATTERN,
            femiLanguageManager.currentLocale
        )
        val timeFormat = SimpleDateFormat(
            TIME_FORMAT_PATTERN,
            femiLanguageManager.currentLocale
        )
        val date = dateFormat.format(Date(startTime))
        val start = timeFormat.format(Date(startTime))
        val end = timeFormat.format(Date(endTime))
        // Common_NoEnd takes the date and the start; otherwise appointments_at_format1 joins the
        // date with the start and end pair.
        scheduleStr = if (endTime == 0L) {
            ctx.resources.getString(R.string.Appointments_AppoitmentsList_Card_Schedule_Common_NoEnd, date, start)
        } else {
            ctx.resources.getString(
                R.string.appointments_at_format1, date,
                ctx.resources.getString(R.string.appointments_at_format2, start, end)
            )
        }
        val msgDir = BidiFormatter.getInstance()
        return msgDir.unicodeWrap(scheduleStr, TextDirectionHeuristicsCompat.LOCALE)
    }
}

/**
 * Produces the same text as the final branch of formatSchedule: always the date plus times, with
 * no relative day.
 */
fun formatScheduleDate(ctx: Context, startTime: Long, endTime: Long): String {
    val calendar = Calendar.getInstance()
    val femiLanguageManager = FemiLanguageManager.getInstance(ctx)
    var scheduleStr: String
    calendar.timeInMillis = startTime

    val dateFormat = SimpleDateFormat(
        DATE_FORMAT_PATTERN,
        femiLanguageManager.currentLocale
    )
    val timeFormat = SimpleDateFormat(
        TIME_FORMAT_PATTERN,
        femiLanguageManager.currentLocale
    )
    val date = dateFormat.format(Date(startTime))
    val start = timeFormat.format(Date(startTime))
    val end = timeFormat.format(Date(endTime))
    scheduleStr = if (endTime == 0L) {
        ctx.resources.getString(R.string.Appointments_AppoitmentsList_Card_Schedule_Common_NoEnd, date, start)
    } else {
        ctx.resources.getString(
            R.string.appointments_at_format1, date,
            ctx.resources.getString(R.string.appointments_at_format2, start, end)
        )
    }
    val msgDir = BidiFormatter.getInstance()
    return msgDir.unicodeWrap(scheduleStr, TextDirectionHeuristicsCompat.LOCALE)
}

/**
 * Full month name, such as March instead of Mar, in the current app locale and device time zone.
 */
fun Date.formatDate(ctx: Context): String {
    val femiLanguageManager = FemiLanguageManager.getInstance(ctx)
    val format = SimpleDateFormat(DATE_FULL_MONTH_FORMAT_PATTERN, femiLanguageManager.currentLocale)
    return format.format(this)
}

/**
 * A negative value gives n/a and exactly 0 gives an empty string; positive epoch millis are
 * labelled relative to the device's local date.
 */
fun Long.getClosedTimeString(ctx: Context): String {
    if (this < 0) {
        return NOT_AVAILABLE
    } else if (this == 0L) {
        return ""
    }
    // Converted in the system default zone, so a close at 23:30 yesterday local time yields the
    // Yesterday resource with 23:30.
    val localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
    val femiLanguageManager = FemiLanguageManager.getInstance(ctx)
    return if (localDateTime.toLocalDate() == LocalDate.now()) {
        DateTimeFormatter.ofPattern(TIME_FORMAT_PATTERN)
            .withLocale(femiLanguageManager.currentLocale)
            .format(localDateTime.toLocalTime())
            .let {
                ctx.resources.getString(R.string.Appointments_AppointmentsList_Card_CloseTime_Today, it)
            }
    } else if (localDateTime.toLocalDate() == LocalDate.now().minusDays(1)) {
        DateTimeFormatter.ofPattern(TIME_FORMAT_PATTERN)
            .withLocale(femiLanguageManager.currentLocale)
            .format(localDateTime.toLocalTime())
            .let {
                ctx.resources.getString(R.string.Appointments_AppointmentsList_Card_CloseTime_Yesterday, it)
            }
    } else {
        // Older and also future dates get the short date and the time, joined by
        // appointments_at_format1.
        val scheduleDatePart = DateTimeFormatter.ofPattern(DATE_FORMAT_PATTERN)
            .withLocale(femiLanguageManager.currentLocale)
            .format(localDateTime.toLocalDate())
        val scheduleTimePart = DateTimeFormatter.ofPattern(TIME_FORMAT_PATTERN)
            .withLocale(femiLanguageManager.currentLocale)
            .format(localDateTime.toLocalTime())
        ctx.resources.getString(R.string.appointments_at_format1, scheduleDatePart, scheduleTimePart)
    }
}
