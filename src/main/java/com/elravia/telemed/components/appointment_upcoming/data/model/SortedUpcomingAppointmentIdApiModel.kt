/*
 * A plain id and version pair, the counterpart of the cached entity outside Room.
 */
package com.elravia.telemed.components.appointment_upcoming.data.model

data class SortedUpcomingAppointmentIdApiModel(val id: String, val version: Long)
