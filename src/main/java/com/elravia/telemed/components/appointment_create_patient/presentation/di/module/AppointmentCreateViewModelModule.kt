/*
 * Supplies the view-model bindings for the appointment-creation feature.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.AppointmentCreateViewModelFactory
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppointmentCreateViewModelModule {

    @PerFeature
    fun bindViewModelFactory(factory: AppointmentCreateViewModelFactory): AppointmentCreateViewModelFactory

    /**
     * Adds CreateAppointmentViewModel to Dagger's multibound map of ViewModel entries, keyed by
     * its class through ViewModelKey, so it can be looked up by class; PerFeature keeps one
     * instance per component.
     */
    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(CreateAppointmentViewModel::class)
    fun provideCreateAppointmentViewModel(createAppointmentViewModel: CreateAppointmentViewModel): ViewModel

}
