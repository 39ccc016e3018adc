/*
 * Turns availability data into per-weekday lists of start and end time pairs for the out-of-hours
 * dialog. One path parses an iCalendar VAVAILABILITY text block. The other converts
 * millisecond-based time slots and splits any slot that crosses midnight across the days it
 * covers. Day names are English keys kept in insertion order, and times are formatted as HH:mm in
 * the device's default time zone.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.extension

import com.elravia.telemed.components.appointment_create_patient.presentation.model.OutOfHoursItemModel
import com.elravia.telemed.components.appointment_create_patient.presentation.model.TimeSlotModel
import com.elravia.telemed.components.appointment_create_patient.presentation.view.dialog.ServiceOutOfHoursDialog

import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import net.fortuna.ical4j.data.CalendarBuilder
import net.fortuna.ical4j.model.Property
import net.fortuna.ical4j.model.component.VAvailability

/**
 * Each AVAILABLE block is filed under the weekday of its DTSTART only, so a block running past
 * midnight stays whole under its start day. The cast throws if the text has no VAVAILABILITY
 * component, and each block is expected to carry both DTSTART and DTEND.
 */
fun ServiceOutOfHoursDialog.getOutOfHoursList(date: String): List<OutOfHoursItemModel> {
    val outOfHoursList = LinkedHashMap<String, MutableList<Pair<String, String>>>()
    //parse calendar
    val builder = CalendarBuilder()
    val calendar = builder.build(StringReader(date))

    val component = calendar.getComponent(COMPONENT_ICAL) as VAvailability
    val availableComps = component.getAvailable()
    for (availableComp in availableComps) {
        val startTime = parseTime(availableComp.getProperty<Property>(START_DATE_PROPERTY).value)
        val endTime = parseTime(availableComp.getProperty<Property>(END_DATE_PROPERTY).value)
        val day = parseDayOfWeek(availableComp.getProperty<Property>(START_DATE_PROPERTY).value)
        //add to timeslotmap
        if (outOfHoursList.containsKey(day)) {
            outOfHoursList[day]?.add(Pair(startTime, endTime))
        } else {
            val timeSlots = ArrayList<Pair<String, String>>()
            timeSlots.add(Pair(startTime, endTime))
            outOfHoursList[day] = timeSlots
        }
    }

    return outOfHoursList.toList().map { (day, timeSlots) ->
        OutOfHoursItemModel(day, timeSlots)
    }
}

/**
 * The pattern's Z is a quoted literal, so the parser is pinned to UTC explicitly. The output
 * formatter keeps the default zone, which converts the time to local hours.
 */
private fun parseTime(time: String): String {
    val parserSDF = SimpleDateFormat(FORMAT_ICAL, Locale.getDefault())
    parserSDF.timeZone = TimeZone.getTimeZone("UTC")
    return SimpleDateFormat(FORMAT_TIME, Locale.getDefault()).format(parserSDF.parse(time))
}

private fun parseDayOfWeek(day: String): String {
    val parserSDF = SimpleDateFormat(FORMAT_ICAL, Locale.US)
    parserSDF.timeZone = TimeZone.getTimeZone("UTC")
    // Calendar.getInstance uses the default zone, so the weekday is local and can differ from the
    // UTC date near midnight.
    val calendar = Calendar.getInstance()
    calendar.time = parserSDF.parse(day)
    return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US)
}

fun ServiceOutOfHoursDialog.getParseOutOfHoursList(timeSlotList: List<TimeSlotModel>): List<OutOfHoursItemModel> {
    val outOfHoursList = LinkedHashMap<String, MutableList<Pair<String, String>>>()
    timeSlotList.forEach { timeSlot ->
        val startTime = parseTime(timeSlot.from)
        val endTime = parseTime(timeSlot.to)
        val startDay = parseDayOfWeek(timeSlot.from)
        val endDay = parseDayOfWeek(timeSlot.to)
        // Example: Friday 22:00 to Monday 06:00 gives Friday 22:00–23:59, Saturday and Sunday
        // 00:00–23:59, and Monday 00:00–06:00.
        if (startDay == endDay) {
            addToTimeslotList(outOfHoursList, startDay, startTime, endTime)
        } else {
            addToTimeslotList(outOfHoursList, startDay, startTime, "23:59")
            var dayCounter: Long = 1
            // Steps forward from the start one DAY_MILLISECONDS (86,400,000) at a time and
            // compares weekday names only.
            var addedDay = parseDayOfWeek(timeSlot.from + dayCounter * DAY_MILLISECONDS)
            // days between the start and the end day are fully covered
            while (addedDay != endDay) {
                addToTimeslotList(outOfHoursList, addedDay, "00:00", "23:59")
                dayCounter++
                addedDay = parseDayOfWeek(timeSlot.from + dayCounter * DAY_MILLISECONDS)
            }
            addToTimeslotList(outOfHoursList, addedDay, "00:00", endTime)
        }
    }
    return outOfHoursList.toList().map { (day, timeSlots) ->
        OutOfHoursItemModel(day, timeSlots)
    }
}

/**
 * Appends the pair to the day's list, creating the list on first use.
 */
private fun addToTimeslotList(itemModelsMap: MutableMap<String, MutableList<Pair<String, String>>>, fromDay: String, startTime: String, endTime: String) {
    if (itemModelsMap.containsKey(fromDay)) {
        itemModelsMap[fromDay]?.add(Pair(startTime, endTime))
    } else {
        val timeSlots = ArrayList<Pair<String, String>>()
        timeSlots.add(Pair(startTime, endTime))
        itemModelsMap[fromDay] = timeSlots
    }
}

/**
 * toLong truncates fractional milliseconds before the time is formatted in the default zone.
 */
private fun parseTime(millis: Double): String {
    return SimpleDateFormat(FORMAT_TIME, Locale.getDefault()).format(Date(millis.toLong()))
}

private fun parseDayOfWeek(millis: Double): String {
    val calendar = Calendar.getInstance()
    calendar.time = Date(millis.toLong())
    return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US)
}


private const val COMPONENT_ICAL ="VAVAILABILITY"
private const val START_DATE_PROPERTY ="DTSTART"
private const val END_DATE_PROPERTY ="DTEND"
private const val DAY_MILLISECONDS = 1000L * 60 * 60 * 24
private const val FORMAT_ICAL = "yyyyMMdd'T'HHmmss'Z'"
private const val FORMAT_TIME = "HH:mm"
