/*
 * Pairs an appointment ID with a Long timestamp.
 */
package com.elravia.telemed.components.login.domain.model

data class FetchedAppointmentInfo(
    val id: String,
    val timestamp: Long
)
