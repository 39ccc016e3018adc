/*
 * Puts AppointmentCancelViewModel into Dagger's multibound map of ViewModel bindings, keyed by its
 * class through @ViewModelKey. The component also exposes AppointmentCancelViewModelFactory next
 * to that map.
 */
package com.elravia.telemed.components.appointment_close.presentation.di.module

import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppointmentCloseViewModelModule {

    @PerFeature
    fun bindViewModelFactory(factory: AppointmentCancelViewModelFactory): AppointmentCancelViewModelFactory

    @Binds
    @IntoMap
    @ViewModelKey(AppointmentCancelViewModel::class)
    @PerFeature
    fun viewModel(estimatedTimeViewModel: AppointmentCancelViewModel): ViewModel
}
