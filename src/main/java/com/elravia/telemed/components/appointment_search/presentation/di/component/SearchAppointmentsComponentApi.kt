/*
 * Lists what the appointment search component exposes to other code: the repository, under the
 * Repository qualifier, and the feature's view model factory.
 */
package com.elravia.telemed.components.appointment_search.presentation.di.component

import com.elravia.telemed.components.appointment_search.domain.repository.ISearchAppointmentsRepository
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchVMFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface SearchAppointmentsComponentApi {

    @Repository
    fun provideSearchAppointmentsRepository(): ISearchAppointmentsRepository

    fun appointmentSearchVMFactory(): AppointmentSearchVMFactory

}
