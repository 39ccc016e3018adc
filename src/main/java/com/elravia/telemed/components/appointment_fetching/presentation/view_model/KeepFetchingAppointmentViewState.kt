/*
 * Completion or failure of keepFetchingAppointment; that call has no processing state.
 */
package com.elravia.telemed.components.appointment_fetching.presentation.view_model

sealed class KeepFetchingAppointmentViewState {
    class KeepFetchingAppointmentSuccess : KeepFetchingAppointmentViewState()
    class KeepFetchingAppointmentError : KeepFetchingAppointmentViewState()
}
