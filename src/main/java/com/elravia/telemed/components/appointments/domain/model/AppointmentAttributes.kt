/*
 * Pairs a fetching user's id with a fetch timestamp stored as a Double.
 */
package com.elravia.telemed.components.appointments.domain.model

data class AppointmentAttributes(val fetchedByUserId: String,
                                 val fetchedTimestamp: Double)
