/*
 * Exposes the view-model factory and the repository from the appointment fetching graph. The
 * repository is exposed under the @Repository qualifier, so consumers must request it with that
 * same qualifier.
 */
package com.elravia.telemed.components.appointment_fetching.presentation.di.component

import com.elravia.telemed.components.appointment_fetching.domain.repository.IAppointmentFetchingRepository
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModelFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface AppointmentFetchingComponentApi {
    fun appointmentFetchingViewModelFactory(): AppointmentFetchingViewModelFactory

    @Repository
    fun appointmentFetchingRepository(): IAppointmentFetchingRepository
}
