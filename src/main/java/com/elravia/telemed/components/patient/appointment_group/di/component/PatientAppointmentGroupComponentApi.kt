/*
 * Declares what the feature graph exposes: a map from ViewModel class to the assisted factory that
 * creates it, under a name qualifier.
 */
package com.elravia.telemed.components.patient.appointment_group.di.component

import androidx.lifecycle.ViewModel

import com.elravia.telemed.core.base.presentation.di.module.AssistedSavedStateViewModelFactory

import javax.inject.Named

interface PatientAppointmentGroupComponentApi {

    @Named("PatientAppointmentGroupComponentApi")
    fun provideAssistanceFactories() : Map<Class<out ViewModel>, @JvmSuppressWildcards AssistedSavedStateViewModelFactory<out ViewModel>>
}
