/*
 * Adds the calendar view model to Dagger's ViewModel map, keyed by its class, and exposes the
 * feature's factory as the generic ViewModelProvider.Factory.
 */
package com.elravia.telemed.components.availability_calendar.presentation.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elravia.telemed.components.availability_calendar.presentation.view_model.AvailabilityCalendarViewModel
import com.elravia.telemed.components.availability_calendar.presentation.view_model.AvailabilityCalendarViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AvailabilityCalendarViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(AvailabilityCalendarViewModel::class)
    fun provideCAvailabilityCalendarViewModel(availabilityCalendarViewModel: AvailabilityCalendarViewModel): ViewModel

    @Binds
    @PerFeature
    fun bindViewModelFactory(factory: AvailabilityCalendarViewModelFactory): ViewModelProvider.Factory
}
