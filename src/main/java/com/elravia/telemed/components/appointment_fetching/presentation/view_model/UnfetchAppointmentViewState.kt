/*
 * States for unfetchAppointment: processing before the call, then success on completion or error
 * on failure.
 */
package com.elravia.telemed.components.appointment_fetching.presentation.view_model

sealed class UnfetchAppointmentViewState {
    class UnfetchAppointmentProcessing : UnfetchAppointmentViewState()
    class UnfetchAppointmentSuccess : UnfetchAppointmentViewState()
    class UnfetchAppointmentError : UnfetchAppointmentViewState()
}
