package com.elravia.telemed.components.appointments.presentation.view_model

import com.elravia.telemed.components.appointment_search.presentation.model.AppointmentSearchModel

/**
 * Result of loading an appointment search; Error carries no cause, only that the load failed.
 */
sealed class SearchLoadViewState {
    /**
     * Data viewState contains data to be presented
     */
    class Success(val appointmentSearchModel: AppointmentSearchModel) :
        SearchLoadViewState()

    /**
     * If error occurs
     */
    class Error : SearchLoadViewState()
}
