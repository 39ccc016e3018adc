/*
 * Binds the feature's data layer interfaces to concrete classes: the network API, the remote data
 * store and the repository. Each binding carries a qualifier, so a consumer must ask for the
 * interface with that same qualifier to receive it. PerFeature scope keeps one instance per
 * component.
 */
package com.elravia.telemed.components.service_settings.presentation.di.module

import com.elravia.telemed.components.service_settings.data.ServiceSettingsRepository
import com.elravia.telemed.components.service_settings.data.network.IServiceSettingsApi
import com.elravia.telemed.components.service_settings.data.network.ServiceSettingsApi
import com.elravia.telemed.components.service_settings.data.source.IServiceSettingsDataStore
import com.elravia.telemed.components.service_settings.data.source.ServiceSettingsRemoteDataStore
import com.elravia.telemed.components.service_settings.domain.repository.IServiceSettingsRepository
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface ServiceSettingsModule {

    @PerFeature
    @Binds
    @Api
    fun bindServiceSettingsApi(serviceSettingsApi: ServiceSettingsApi): IServiceSettingsApi

    @PerFeature
    @Binds
    @RemoteDataStore
    fun bindServiceSettingsRemoteDataStore(serviceSettingsRemoteDataStore: ServiceSettingsRemoteDataStore): IServiceSettingsDataStore

    @PerFeature
    @Binds
    @Repository
    fun bindServiceSettingsRepository(serviceSettingsRepository: ServiceSettingsRepository): IServiceSettingsRepository
}
