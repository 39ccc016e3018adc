/*
 * Maps a card's permissions to close reason codes; JvmName sets the Java class name that holds
 * this top-level extension.
 */
@file:JvmName("AppointmentCardModelKt")

package com.elravia.telemed.components.appointments.presentation.model

import com.elravia.telemed.components.appointment_close.domain.model.AppointmentCloseReason
import com.elravia.telemed.components.appointments.domain.model.ResourceCode

// Updatable resource 17 allows close reason 0, resource 19 allows close reason 1.
fun AppointmentCardModel.allowedCloseReasons(): List<Int> {
    // Only updatable entries count, and mapNotNull drops every other resource code. Empty or
    // read-only permissions give an empty list, and duplicate entries give duplicate reasons.
    return permissions.filter { it.update }
        .mapNotNull { roleResource ->
            when (roleResource.resourceCode) {
                ResourceCode.APPOINTMENTS_STATUS_COMPLETED -> AppointmentCloseReason.CLOSE_REASON_COMPLETED
                ResourceCode.APPOINTMENT_STATUS_COULD_NOT_CONNECT -> AppointmentCloseReason.CLOSE_REASON_COULD_NOT_CONNECT
                else -> null
            }
        }
        .toList()
}
