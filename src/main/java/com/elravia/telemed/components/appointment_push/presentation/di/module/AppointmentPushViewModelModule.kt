/*
 * Registers AppointmentPushViewModel in Dagger's ViewModel map multibinding under the PerFeature
 * scope, so a ViewModel factory can look it up by class.
 */
package com.elravia.telemed.components.appointment_push.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_push.presentation.view_model.AppointmentPushViewModel
import com.elravia.telemed.components.appointment_push.presentation.view_model.AppointmentPushViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppointmentPushViewModelModule {

    /**
     * IntoMap with ViewModelKey adds an entry to a map keyed by AppointmentPushViewModel::class.
     */
    @Binds
    @PerFeature
    @ViewModelKey(AppointmentPushViewModel::class)
    @IntoMap
    fun provideAppointmentPushViewModel(appointmentPushViewModel: AppointmentPushViewModel): ViewModel

    @PerFeature
    fun bindViewModelFactory(viewModelFactory: AppointmentPushViewModelFactory): AppointmentPushViewModelFactory
}
