/*
 * Domain form of the calendar attributes: a URL template with placeholders.
 */
package com.elravia.telemed.components.availability_calendar.domain.model

data class AvailabilityCalendarAttributes(
    val urlTemplate: String
)
