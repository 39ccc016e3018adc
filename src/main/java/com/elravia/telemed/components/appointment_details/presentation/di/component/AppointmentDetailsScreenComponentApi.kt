/*
 * Exposes only the screen view model factory to anything depending on the screen component.
 */
package com.elravia.telemed.components.appointment_details.presentation.di.component

import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsScreenViewModelFactory

interface AppointmentDetailsScreenComponentApi {
    fun appointmentDetailsScreenViewModelFactory(): AppointmentDetailsScreenViewModelFactory
}
