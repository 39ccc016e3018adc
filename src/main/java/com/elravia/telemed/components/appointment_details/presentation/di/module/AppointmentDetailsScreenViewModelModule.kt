/*
 * Registers the appointment-details view model in a Dagger view-model map for the screen-scoped
 * component, keyed by class so it can be looked up by that class.
 */
package com.elravia.telemed.components.appointment_details.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsScreenViewModelFactory
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppointmentDetailsScreenViewModelModule {

    @PerScreen
    fun bindViewModelFactory(factory: AppointmentDetailsScreenViewModelFactory): AppointmentDetailsScreenViewModelFactory

    @Binds
    @IntoMap
    @ViewModelKey(AppointmentDetailsViewModel::class)
    fun bindAppointmentListViewModel(appointmentDetailsViewModel: AppointmentDetailsViewModel): ViewModel

}
