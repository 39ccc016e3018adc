/*
 * Closed set of appointment-load states: loading, failed, or succeeded with the loaded
 * Appointment.
 */
package com.elravia.telemed.components.appointment_push.presentation.view_model

import com.elravia.telemed.components.appointments.domain.model.Appointment

sealed class GetAppointmentViewState {
    class GetAppointmentLoading : GetAppointmentViewState()
    class GetAppointmentError : GetAppointmentViewState()
    class GetAppointmentSuccess(val appointment: Appointment) : GetAppointmentViewState()
}
