/*
 * Registers the group list view model in Dagger's multibound ViewModel map, keyed by its class.
 */
package com.elravia.telemed.components.appointment_group.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_group.presentation.view_model.AppointmentListGroupViewModel
import com.elravia.telemed.components.appointment_group.presentation.view_model.AppointmentListGroupViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppointmentListGroupModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(AppointmentListGroupViewModel::class)
    @PerFeature
    fun bindAppointmentListGroupViewModel(appointmentListGroupViewModel: AppointmentListGroupViewModel): ViewModel

    @PerFeature
    fun bindViewModelFactory(viewModelFactory: AppointmentListGroupViewModelFactory): AppointmentListGroupViewModelFactory
}
