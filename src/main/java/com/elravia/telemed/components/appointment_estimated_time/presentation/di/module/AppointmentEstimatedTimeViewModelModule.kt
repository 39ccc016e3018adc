/*
 * Registers the estimated-time view model in Dagger's multibound view-model map, keyed by its
 * class.
 */
package com.elravia.telemed.components.appointment_estimated_time.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModel
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppointmentEstimatedTimeViewModelModule {

    @PerFeature
    fun bindViewModelFactory(factory: AppointmentEstimatedTimeViewModelFactory): AppointmentEstimatedTimeViewModelFactory

    /**
     * Adds a map entry under the view model's class key. Binding another view model with the same
     * key in one component makes Dagger fail with a duplicate map key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AppointmentEstimatedTimeViewModel::class)
    fun provideEstimatedTimeViewModel(estimatedTimeViewModel: AppointmentEstimatedTimeViewModel): ViewModel

}
