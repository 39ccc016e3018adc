/*
 * Exposes the bindings the appointment list feature offers outside its component: the card
 * repository under the @Repository qualifier, the appointment cache under @Cache, and the view
 * model factory. AppointmentListComponent implements this interface, so initAndGet can hand out
 * this narrower type.
 */
package com.elravia.telemed.components.appointments.presentation.di.component

import com.elravia.telemed.components.appointments.data.cache.IAppointmentCache
import com.elravia.telemed.components.appointments.domain.repository.IAppointmentCardRepository
import com.elravia.telemed.components.appointments.presentation.view_model.AppointmentListViewModelFactory
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface AppointmentListComponentApi {

    @Repository
    fun appointmentCardRepository(): IAppointmentCardRepository

    @Cache
    fun provideAppointmentCache(): IAppointmentCache


    fun provideViewModelFactory(): AppointmentListViewModelFactory
}
