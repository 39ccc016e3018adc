/*
 * Maps the feature's interfaces to their concrete classes for Dagger, covering cache, network API,
 * local and remote data stores, repository and card memory cache. Each @Binds method only aliases
 * an implementation that Dagger must be able to construct itself, and @PerFeature keeps one
 * instance per built component, so everything that injects the repository shares the same stores
 * and caches.
 */
package com.elravia.telemed.components.appointment_crud.presentation.di.module

import com.elravia.telemed.components.appointment_crud.data.AppointmentCrudRepository
import com.elravia.telemed.components.appointment_crud.data.cache.AppointmentCardsMemoryCache
import com.elravia.telemed.components.appointment_crud.data.cache.AppointmentCrudCache
import com.elravia.telemed.components.appointment_crud.data.cache.IAppointmentCardsMemoryCache
import com.elravia.telemed.components.appointment_crud.data.cache.IAppointmentCrudCache
import com.elravia.telemed.components.appointment_crud.data.network.AppointmentCrudApi
import com.elravia.telemed.components.appointment_crud.data.network.IAppointmentCrudApi
import com.elravia.telemed.components.appointment_crud.data.source.AppointmentCrudDataStoreFactory
import com.elravia.telemed.components.appointment_crud.data.source.IAppointmentCrudDataStore
import com.elravia.telemed.components.appointment_crud.data.source.LocalAppointmentCrudDataStore
import com.elravia.telemed.components.appointment_crud.data.source.RemoteAppointmentCrudDataStore
import com.elravia.telemed.components.appointment_crud.domain.repository.IAppointmentCrudRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module

@Module
interface AppointmentCrudModule {

    /**
     * Both Cache bindings in this module share a qualifier but bind different interface types, so
     * Dagger keys them apart.
     */
    @PerFeature
    @Binds
    @Cache
    fun bindCache(cache: AppointmentCrudCache): IAppointmentCrudCache

    @PerFeature
    @Binds
    @Api
    fun bindApi(api: AppointmentCrudApi): IAppointmentCrudApi

    /**
     * Remote and local stores bind the same interface, and only the RemoteDataStore and
     * LocalDataStore qualifiers tell them apart; dropping either would make Dagger reject a
     * duplicate binding.
     */
    @PerFeature
    @Binds
    @RemoteDataStore
    fun bindRemoteDataStore(dataStore: RemoteAppointmentCrudDataStore): IAppointmentCrudDataStore

    @PerFeature
    @Binds
    @LocalDataStore
    fun bindLocalDataStore(dataStore: LocalAppointmentCrudDataStore): IAppointmentCrudDataStore

    @PerFeature
    fun bindDataStoreFactory(factory: AppointmentCrudDataStoreFactory): AppointmentCrudDataStoreFactory

    /**
     * The repository exported through AppointmentCrudComponentApi resolves here, under the same
     * Repository qualifier.
     */
    @PerFeature
    @Binds
    @Repository
    fun bindRepository(repository: AppointmentCrudRepository): IAppointmentCrudRepository

    @PerFeature
    @Binds
    @Cache
    fun provideAppointmentCardMemoryCache(cache: AppointmentCardsMemoryCache): IAppointmentCardsMemoryCache
}
