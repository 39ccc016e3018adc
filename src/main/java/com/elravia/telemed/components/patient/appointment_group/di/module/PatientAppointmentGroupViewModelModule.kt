/*
 * Puts the navigation ViewModel's assisted factory into the named factory map, keyed by its
 * ViewModel class, so the component API can return it.
 */
package com.elravia.telemed.components.patient.appointment_group.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.patient.appointment_group.view_model.PatientNavigationViewModel
import com.elravia.telemed.core.base.presentation.di.module.AssistedSavedStateViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module
interface PatientAppointmentGroupViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(PatientNavigationViewModel::class)
    @Named("PatientAppointmentGroupComponentApi")
    fun bindVMFactory(factory: PatientNavigationViewModel.Factory): AssistedSavedStateViewModelFactory<out ViewModel>

}
