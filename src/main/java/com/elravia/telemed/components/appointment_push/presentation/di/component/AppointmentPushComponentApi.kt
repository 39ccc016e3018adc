/*
 * Exposes the push feature's cache, repository, view-model factory and two use cases to other
 * components that depend on this one. AppointmentPushComponent implements it, and initAndGet
 * returns this view.
 */
package com.elravia.telemed.components.appointment_push.presentation.di.component

import com.elravia.telemed.components.appointment_push.data.cache.IAppointmentPushCache
import com.elravia.telemed.components.appointment_push.domain.interactor.GetAppointmentCountUseCase
import com.elravia.telemed.components.appointment_push.domain.interactor.RefreshAppointmentByIdUseCase
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository
import com.elravia.telemed.components.appointment_push.presentation.view_model.AppointmentPushViewModelFactory
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface AppointmentPushComponentApi {
    /**
     * The Cache and Repository qualifiers must match the ones on the provided bindings, or Dagger
     * cannot resolve them.
     */
    @Cache
    fun appointmentPushCache(): IAppointmentPushCache

    @Repository
    fun appointmentPushRepository(): IAppointmentPushRepository

    fun appointmentPushViewModelFactory(): AppointmentPushViewModelFactory

    fun getAppointmentCountUseCase(): GetAppointmentCountUseCase

    fun refreshAppointmentByIdUseCase(): RefreshAppointmentByIdUseCase
}
