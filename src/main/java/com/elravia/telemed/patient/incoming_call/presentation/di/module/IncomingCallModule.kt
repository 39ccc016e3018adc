/*
 * Exposes the view model factory map from the patient appointment group graph, which is named by
 * its qualifier, as this feature's unqualified map. Anything here that asks for the plain map then
 * receives those same factories, held once per feature scope.
 */
package com.elravia.telemed.patient.incoming_call.presentation.di.module

import androidx.lifecycle.ViewModel
import com.elravia.telemed.core.base.presentation.di.module.AssistedSavedStateViewModelFactory
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class IncomingCallModule {
    companion object {
        @PerFeature
        @Provides
        fun provideAssistanceFactories(
            @Named("PatientAppointmentGroupComponentApi") patientAppointmentGroupMaps: Map<Class<out ViewModel>, @JvmSuppressWildcards AssistedSavedStateViewModelFactory<out ViewModel>>
        ): Map<Class<out ViewModel>, AssistedSavedStateViewModelFactory<out ViewModel>> {
            return patientAppointmentGroupMaps
        }
    }
}
