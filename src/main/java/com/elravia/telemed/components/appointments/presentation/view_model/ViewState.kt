package com.elravia.telemed.components.appointments.presentation.view_model

import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel

/**
 * CardList pairs the cards with a scroll position; Error carries no cause.
 */
sealed class ViewState {
    /**
     * Data viewState contains data to be presented
     */
    class CardList(val appointmentCardList: List<AppointmentCardModel>, val positionToScroll: Int) : ViewState()

    /**
     * If error occurs
     */
    class Error : ViewState()
}
