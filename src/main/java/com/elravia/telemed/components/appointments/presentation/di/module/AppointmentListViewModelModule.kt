/*
 * Adds view models to a Dagger multibound map keyed by ViewModel class, so code holding that map
 * can build any registered view model by its class. Besides the appointment list, the map also
 * holds the closing-data, close, cancel and create-appointment view models from other component
 * packages. They can be looked up wherever this module is installed. Each entry is @PerFeature, so
 * a component hands out one shared instance per view model class rather than a new one per lookup.
 */
package com.elravia.telemed.components.appointments.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel
import com.elravia.telemed.components.appointments.presentation.view_model.AppointmentListViewModel
import com.elravia.telemed.components.appointments.presentation.view_model.AppointmentListViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppointmentListViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(AppointmentListViewModel::class)
    @PerFeature
    fun bindAppointmentListViewModel(appointmentListViewModel: AppointmentListViewModel): ViewModel

    @PerFeature
    fun bindViewModelFactory(viewModelFactory: AppointmentListViewModelFactory): AppointmentListViewModelFactory

    @Binds
    @IntoMap
    @ViewModelKey(AppointmentClosingDataViewModel::class)
    @PerFeature
    fun bindAppointmentClosingDataViewModel(viewModel: AppointmentClosingDataViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateAppointmentViewModel::class)
    @PerFeature
    fun bindCreateAppointmentViewModel(createAppointmentViewModel: CreateAppointmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AppointmentCloseViewModel::class)
    @PerFeature
    fun provideAppointmentCloseViewModel(viewModel: AppointmentCloseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AppointmentCancelViewModel::class)
    @PerFeature
    fun provideAppointmentCancelViewModel(viewModel: AppointmentCancelViewModel): ViewModel
}
