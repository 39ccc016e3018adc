/*
 * Registers the enforced-queue view model in Dagger's view model map so that a map-based factory
 * can create it by class, with the binding scoped PerFeature.
 */
package com.elravia.telemed.components.appointment_enforced.presentation.di.module

import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.appointment_enforced.presentation.view_model.EnforcedAppointmentViewModelFactory
import com.elravia.telemed.components.appointment_enforced.presentation.view_model.EnforcedQueueViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface EnforcedAppointmentViewModelModule {

    @PerFeature
    fun bindViewModelFactory(factory: EnforcedAppointmentViewModelFactory): EnforcedAppointmentViewModelFactory

    /**
     * IntoMap with ViewModelKey adds EnforcedQueueViewModel as a ViewModel entry keyed by its
     * class, so a lookup by EnforcedQueueViewModel::class returns this binding.
     */
    @ViewModelKey(EnforcedQueueViewModel::class)
    @PerFeature
    @Binds
    @IntoMap
    fun bindEnforcedQueueViewModel(enforcedQueueViewModel: EnforcedQueueViewModel): ViewModel

    //TODO: add any VM if possible
}
