/*
 * Carries the calendar URL template between the network, cache and mapper.
 */
package com.elravia.telemed.components.availability_calendar.data.model

data class AvailabilityCalendarAttributesApiModel(
        val urlTemplate: String
)
