/*
 * States for the two fetch calls: processing, success, a generic error, and the not-found case
 * taken from the API error code.
 */
package com.elravia.telemed.components.appointment_fetching.presentation.view_model

sealed class FetchAppointmentViewState {
    class FetchAppointmentProcessing : FetchAppointmentViewState()
    class FetchAppointmentSuccess : FetchAppointmentViewState()
    class FetchAppointmentError : FetchAppointmentViewState()
    class FetchAppointmentNotFoundError : FetchAppointmentViewState()
}
