/*
 * Pairs a fetching user id with a Double timestamp, both required.
 */
package com.elravia.telemed.components.appointments.data.model

data class AppointmentAttributesApiModel(
    val fetchedByUserId: String,
    val fetchedTimestamp: Double,
)
