/*
 * Narrow view of the host screen component that exposes only its view-model factory.
 */
package com.elravia.telemed.components.appointment_queues.presentation.di.component

import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentsHostScreenViewModelFactory

interface AppointmentsHostScreenComponentApi {

    fun appointmentsHostScreenViewModelFactory(): AppointmentsHostScreenViewModelFactory
}
