/*
 * Registers AppointmentCountViewModel2 in the class-keyed ViewModel map through @IntoMap and
 * @ViewModelKey. The entry is scoped @PerScreen, so one screen component returns a single shared
 * instance for that key.
 */
package com.elravia.telemed.components.appointment_queues.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentCountViewModel2
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentsHostScreenViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppointmentsHostScreenViewModelModule {

    /**
     * The key must match the bound class so that a lookup by class returns the right type.
     */
    @PerScreen
    @Binds
    @IntoMap
    @ViewModelKey(AppointmentCountViewModel2::class)
    fun provideAppointmentCountViewModel2(appointmentCountViewModel2: AppointmentCountViewModel2): ViewModel

    @PerScreen
    fun bindViewModelFactory(factory: AppointmentsHostScreenViewModelFactory): AppointmentsHostScreenViewModelFactory
}
