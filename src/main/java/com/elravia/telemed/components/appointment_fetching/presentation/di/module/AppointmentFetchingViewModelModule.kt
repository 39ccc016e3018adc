/*
 * Registers AppointmentFetchingViewModel in Dagger's ViewModel map multibinding, keyed by its
 * class, so the graph's map of ViewModels holds an entry for it.
 */
package com.elravia.telemed.components.appointment_fetching.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModel
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppointmentFetchingViewModelModule {

    @PerFeature
    fun bindViewModelFactory(factory: AppointmentFetchingViewModelFactory): AppointmentFetchingViewModelFactory

    @Binds
    @IntoMap
    @PerFeature
    @ViewModelKey(value = AppointmentFetchingViewModel::class)
    fun provideAppointmentFetchingViewModel(appointmentFetchingViewModel: AppointmentFetchingViewModel): ViewModel

}
