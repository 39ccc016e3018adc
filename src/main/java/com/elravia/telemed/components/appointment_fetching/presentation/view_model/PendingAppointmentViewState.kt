/*
 * Pending appointment id posted by setPendingAppointment, or its removal by
 * removePendingAppointment.
 */
package com.elravia.telemed.components.appointment_fetching.presentation.view_model

sealed class PendingAppointmentViewState {
    class AppointmentToFetch(val appointmentId: String) : PendingAppointmentViewState()
    class NoPendingAppointment : PendingAppointmentViewState()
}
