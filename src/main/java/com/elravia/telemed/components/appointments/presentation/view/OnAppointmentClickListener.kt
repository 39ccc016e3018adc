/*
 * Callback that receives the card model whose open action was clicked.
 */
package com.elravia.telemed.components.appointments.presentation.view

import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel

interface OnAppointmentClickListener {
    fun onOpenCardClicked(appointmentCardModel: AppointmentCardModel)
}
