/*
 * Binds the service-update feature's Api, Cache, local and remote data stores and repository to
 * their interfaces for Dagger, each under its own qualifier and in the PerFeature scope. It
 * follows the same pattern as the availability module but has no companion object, so it provides
 * no hand-built objects.
 */
package com.elravia.telemed.components.service_update.presentation.di.module

import com.elravia.telemed.components.service_update.data.ServiceUpdateRepository
import com.elravia.telemed.components.service_update.data.cache.IServiceUpdateCache
import com.elravia.telemed.components.service_update.data.cache.ServiceUpdateCache
import com.elravia.telemed.components.service_update.data.network.IServiceUpdateApi
import com.elravia.telemed.components.service_update.data.network.ServiceUpdateApi
import com.elravia.telemed.components.service_update.data.source.IServiceUpdateDataStore
import com.elravia.telemed.components.service_update.data.source.ServiceUpdateDataStoreFactory
import com.elravia.telemed.components.service_update.data.source.ServiceUpdateLocalDataStore
import com.elravia.telemed.components.service_update.data.source.ServiceUpdateRemoteDataStore
import com.elravia.telemed.components.service_update.domain.repository.IServiceUpdateRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
internal abstract class ServiceUpdateModule {

    @Binds
    @Api
    @PerFeature
    abstract fun bindServiceUpdateApi(serviceUpdateApi: ServiceUpdateApi): IServiceUpdateApi

    @Binds
    @Cache
    @PerFeature
    abstract fun bindServiceUpdateCache(serviceUpdateCache: ServiceUpdateCache): IServiceUpdateCache

    /**
     * Both data stores implement IServiceUpdateDataStore, so consumers must request them with the
     * LocalDataStore or RemoteDataStore qualifier; a request without a qualifier has no binding
     * here.
     */
    @Binds
    @LocalDataStore
    @PerFeature
    abstract fun bindServiceUpdateLocalDataStore(updateDataStore: ServiceUpdateLocalDataStore): IServiceUpdateDataStore

    @Binds
    @RemoteDataStore
    @PerFeature
    abstract fun bindServiceUpdateRemoteDataStore(updateDataStore: ServiceUpdateRemoteDataStore): IServiceUpdateDataStore

    /**
     * The Repository qualifier is part of the binding key, so an injection point that asks for a
     * plain, unqualified IServiceUpdateRepository is not satisfied by this binding.
     */
    @Binds
    @Repository
    @PerFeature
    abstract fun bindServiceUpdateRepository(serviceUpdatePushRepository: ServiceUpdateRepository): IServiceUpdateRepository

    @PerFeature
    abstract fun bindServiceUpdateDataStoreFactory(updateDataStoreFactory: ServiceUpdateDataStoreFactory): ServiceUpdateDataStoreFactory

}
