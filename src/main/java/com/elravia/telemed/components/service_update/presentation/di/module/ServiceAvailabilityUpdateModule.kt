/*
 * Wires the service-availability-update feature into Dagger. Each concrete class is bound to its
 * interface under a qualifier (Api, Cache, LocalDataStore, RemoteDataStore, Repository), so a
 * consumer that asks for the qualified interface receives that implementation. The bindings carry
 * the PerFeature scope, so each is created once and reused within one feature component. The
 * companion object builds the one object constructed by hand, the availability update manager,
 * from the flow use case and the session manager.
 */
package com.elravia.telemed.components.service_update.presentation.di.module

import com.elravia.telemed.components.filters.domain.interactor.FlowServiceAvailabilityUpdatesUseCase
import com.elravia.telemed.components.service_update.data.ServiceAvailabilityUpdateRepository
import com.elravia.telemed.components.service_update.data.cache.IServiceAvailabilityUpdateCache
import com.elravia.telemed.components.service_update.data.cache.ServiceAvailabilityUpdateCache
import com.elravia.telemed.components.service_update.data.network.IServiceAvailabilityUpdateApi
import com.elravia.telemed.components.service_update.data.network.ServiceAvailabilityUpdateApi
import com.elravia.telemed.components.service_update.data.source.IServiceAvailabilityUpdateDataStore
import com.elravia.telemed.components.service_update.data.source.ServiceAvailabilityUpdateDataStoreFactory
import com.elravia.telemed.components.service_update.data.source.ServiceAvailabilityUpdateLocalDataStore
import com.elravia.telemed.components.service_update.data.source.ServiceAvailabilityUpdateRemoteDataStore
import com.elravia.telemed.components.service_update.domain.repository.IServiceAvailabilityUpdateRepository
import com.elravia.telemed.components.service_update.presentation.manager.ServiceAvailabilityUpdateManager
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Binds methods must be abstract and have no body, because Dagger generates the wiring for them;
 * the Provides method therefore lives in the companion object instead.
 */
@Module
internal abstract class ServiceAvailabilityUpdateModule {

    @Binds
    @Api
    @PerFeature
    abstract fun bindServiceAvailabilityUpdateApi(serviceAvailabilityUpdateApi: ServiceAvailabilityUpdateApi): IServiceAvailabilityUpdateApi

    @Binds
    @Cache
    @PerFeature
    abstract fun bindServiceAvailabilityUpdateCache(serviceAvailabilityUpdateCache: ServiceAvailabilityUpdateCache): IServiceAvailabilityUpdateCache

    /**
     * The local and remote stores share one interface, so only the LocalDataStore and
     * RemoteDataStore qualifiers keep these two bindings apart; without them Dagger would report a
     * duplicate binding for IServiceAvailabilityUpdateDataStore.
     */
    @Binds
    @LocalDataStore
    @PerFeature
    abstract fun bindServiceAvailabilityUpdateLocalDataStore(availabilityUpdateDataStore: ServiceAvailabilityUpdateLocalDataStore): IServiceAvailabilityUpdateDataStore

    @Binds
    @RemoteDataStore
    @PerFeature
    abstract fun bindServiceAvailabilityUpdateRemoteDataStore(availabilityUpdateDataStore: ServiceAvailabilityUpdateRemoteDataStore): IServiceAvailabilityUpdateDataStore

    @Binds
    @Repository
    @PerFeature
    abstract fun bindServiceAvailabilityuPDATERepository(serviceAvailabilityRepository: ServiceAvailabilityUpdateRepository): IServiceAvailabilityUpdateRepository

    @PerFeature
    abstract fun bindServiceAvailabilityDataStoreFactory(dataStoreFactoryAvailability: ServiceAvailabilityUpdateDataStoreFactory): ServiceAvailabilityUpdateDataStoreFactory

    /**
     * The companion is itself a Module, and its method is JvmStatic, so Dagger can call the
     * Provides method statically without an instance of the abstract module.
     */
    @Module
    companion object {
        /**
         * The manager is built here because its constructor has no Inject annotation. PerFeature
         * makes it a single shared instance per feature component, which matters because it keeps
         * the live subscription and the id of the user it was opened for.
         */
        @PerFeature
        @Provides
        @JvmStatic
        fun provideServiceAvailabilityUpdateManager(flowServiceAvailabilityUpdatesUseCase: FlowServiceAvailabilityUpdatesUseCase, sessionManager: IJwtSessionManager) =
            ServiceAvailabilityUpdateManager(flowServiceAvailabilityUpdatesUseCase, sessionManager)

    }
}
