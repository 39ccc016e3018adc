/*
 * Adds FutureAppointmentConsentMessageViewModel to Dagger's ViewModel map under its class key,
 * scoped per feature, so code that injects that map can create this ViewModel by class.
 */
package com.elravia.telemed.components.feature_consent_message.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.feature_consent_message.presentation.view_model.FutureAppointmentConsentMessageViewModel
import com.elravia.telemed.components.feature_consent_message.presentation.view_model.FutureAppointmentConsentMessageViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface FutureAppointmentConsentMessageVMModule {
    /**
     * IntoMap makes this binding one entry of a map multibinding. A second binding with the same
     * ViewModelKey in one component fails Dagger's duplicate-key check.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FutureAppointmentConsentMessageViewModel::class)
    @PerFeature
    fun bindViewModel(viewModel: FutureAppointmentConsentMessageViewModel): ViewModel

    @PerFeature
    fun bindViewModelFactory(viewModelFactory: FutureAppointmentConsentMessageViewModelFactory): FutureAppointmentConsentMessageViewModelFactory

}
