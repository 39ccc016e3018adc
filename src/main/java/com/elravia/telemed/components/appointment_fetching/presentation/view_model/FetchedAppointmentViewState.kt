/*
 * Result of the fetched-appointment flow: the present Appointment, or a marker that the emitted
 * Optional was empty.
 */
package com.elravia.telemed.components.appointment_fetching.presentation.view_model

import com.elravia.telemed.components.appointments.domain.model.Appointment

sealed class FetchedAppointmentViewState {
    class FetchedAppointment(val appointment: Appointment) : FetchedAppointmentViewState()
    class NoFetchedAppointment : FetchedAppointmentViewState()
}
