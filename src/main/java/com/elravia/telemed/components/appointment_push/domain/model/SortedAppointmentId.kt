/*
 * Pairs an appointment id with a Long version, and data-class equality compares both fields.
 */
package com.elravia.telemed.components.appointment_push.domain.model

data class SortedAppointmentId(val id: String, val version: Long)
