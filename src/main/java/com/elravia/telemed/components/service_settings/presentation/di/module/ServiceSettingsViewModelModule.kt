/*
 * Registers this feature's view models in a Dagger map keyed by ViewModel class and declares the
 * factory type. Each entry pairs a class key with the instance Dagger builds for it. PerFeature
 * scope keeps one of each per component.
 */
package com.elravia.telemed.components.service_settings.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointments.presentation.view_model.ServiceOperationViewModel
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModel
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ServiceSettingsViewModelModule {

    @PerFeature
    fun bindViewModelFactory(filterViewModelFactory: ServiceSettingsViewModelFactory): ServiceSettingsViewModelFactory

    /**
     * Adds ServiceOperationViewModel to the map under its own class key.
     */
    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(ServiceOperationViewModel::class)
    fun provideServiceOperationViewModel(serviceOperationViewModel: ServiceOperationViewModel): ViewModel

    /**
     * Adds ServiceSettingsViewModel under its class key. A second entry with the same key would
     * make Dagger fail at build time.
     */
    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(ServiceSettingsViewModel::class)
    fun provideServiceSettingsViewModel(serviceSettingsViewModel: ServiceSettingsViewModel): ViewModel
}
