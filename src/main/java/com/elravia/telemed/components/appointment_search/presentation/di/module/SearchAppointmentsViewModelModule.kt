/*
 * Registers the appointment search view model in Dagger's ViewModel map and binds the feature's
 * factory interface to AppointmentSearchViewModelFactory, both scoped per feature.
 */
package com.elravia.telemed.components.appointment_search.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchVMFactory
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchViewModel
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface SearchAppointmentsViewModelModule {

    /**
     * IntoMap with ViewModelKey places this binding in a map keyed by the view model class;
     * PerFeature makes that entry hand out the same instance for the component's whole life.
     */
    @Binds
    @PerFeature
    @IntoMap
    @ViewModelKey(AppointmentSearchViewModel::class)
    fun bindAppointmentSearchViewModel(appointmentSearchViewModel: AppointmentSearchViewModel): ViewModel

    @Binds
    @PerFeature
    fun bindViewModelFactory(viewModelFactory: AppointmentSearchViewModelFactory): AppointmentSearchVMFactory

}
