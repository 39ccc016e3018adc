/*
 * Exposes the service settings view model factory to holders of this feature's component.
 */
package com.elravia.telemed.components.service_settings.presentation.di.component

import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModelFactory

interface ServiceSettingsComponentApi {
    fun provideServiceSettingsViewModelFactory(): ServiceSettingsViewModelFactory
}
