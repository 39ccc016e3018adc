/*
 * Formats a conversation's last-activity time for a card in the current app locale. Today's times
 * show only the hour, yesterday's use the "yesterday" string with the hour, and every other time
 * shows date and hour through a format string.
 */
package com.elravia.telemed.components.appointments.presentation.extension

import android.content.Context

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.model.ConversationCardModel
import com.elravia.telemed.core.language.FemiLanguageManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 24-hour clock with minutes.
 */
private const val DATE_FORMAT_HOUR = "HH:mm"
/**
 * Abbreviated month name localized by the locale passed to SimpleDateFormat.
 */
private const val DATE_FORMAT_YEAR = "MMM dd, yyyy"

fun ConversationCardModel.formatDate(context: Context): String {
    // A non-zero end is used, otherwise start; both are Doubles truncated to whole epoch
    // milliseconds for Date and Calendar.
    val lastUpdate: Long = if (end != 0.0) end.toLong() else start.toLong()
    val today = Calendar.getInstance()
    val lastUpdateDate = Calendar.getInstance()
    // The full date-and-time text is built first as the fallback, covering any time that is
    // neither today nor yesterday, including future ones.
    var formatted = context.getString(
        R.string.appointments_at_format1,
            SimpleDateFormat(DATE_FORMAT_YEAR, FemiLanguageManager.getInstance(context).currentLocale).format(Date(lastUpdate)),
            SimpleDateFormat(DATE_FORMAT_HOUR, FemiLanguageManager.getInstance(context).currentLocale).format(Date(lastUpdate))
    )

    lastUpdateDate.timeInMillis = lastUpdate
    // Same year and same day of year means the same calendar day in the device's default time
    // zone.
    if (today.get(Calendar.YEAR) == lastUpdateDate.get(Calendar.YEAR) &&
            today.get(Calendar.DAY_OF_YEAR) == lastUpdateDate.get(Calendar.DAY_OF_YEAR)
    ) {
        formatted = getFormattedTime(context, lastUpdate)
    } else {
        // Shifting the update forward one day and comparing with today detects "yesterday".
        // Calendar.add rolls the year, so an update on the last day of a year still matches the
        // first day of the next.
        lastUpdateDate.add(Calendar.DAY_OF_YEAR, 1)
        if (today.get(Calendar.YEAR) == lastUpdateDate.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == lastUpdateDate.get(Calendar.DAY_OF_YEAR)
        ) {
            formatted = context.resources.getString(
                    R.string.Appointments_AppointmentsList_Card_CloseTime_Yesterday,
                    getFormattedTime(context, lastUpdate)
            )
        }
    }
    return formatted
}

private fun getFormattedTime(
        context: Context,
        lastUpdate: Long
): String {
    // Uses the same locale lookup as formatDate, so the hour text matches the fallback's time
    // part.
    return SimpleDateFormat(DATE_FORMAT_HOUR, FemiLanguageManager.getInstance(context).currentLocale).format(Date(lastUpdate))
}
