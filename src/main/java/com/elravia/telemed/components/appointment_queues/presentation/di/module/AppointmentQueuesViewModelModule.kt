/*
 * Contributes three view models to a Dagger multibound map of ViewModel keyed by class, through
 * @IntoMap and @ViewModelKey, so a factory injected with that map can create each one by its
 * class. The @PerFeature scope on each entry means the feature component returns the same view
 * model instance every time that key is requested.
 */
package com.elravia.telemed.components.appointment_queues.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentCountViewModel
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentListTypeViewModel
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentQueuesViewModelFactory
import com.elravia.telemed.components.appointment_queues.presentation.view_model.TotalQueueCountViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppointmentQueuesViewModelModule {

    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(AppointmentCountViewModel::class)
    fun provideAppointmentCountViewModel(appointmentCountViewModel: AppointmentCountViewModel): ViewModel

    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(TotalQueueCountViewModel::class)
    fun provideAppointmentQueueSizeViewModel(totalQueueCountViewModel: TotalQueueCountViewModel): ViewModel

    /**
     * The key and the bound parameter type must name the same class, or a lookup by class would
     * return a different view model.
     */
    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(AppointmentListTypeViewModel::class)
    fun provideAppointmentsListTypeViewModel(appointmentListTypeViewModel: AppointmentListTypeViewModel): ViewModel

    @PerFeature
    fun bindViewModelFactory(factory: AppointmentQueuesViewModelFactory): AppointmentQueuesViewModelFactory
}
