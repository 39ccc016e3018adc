/*
 * Binds the appointment fetching implementations to their interfaces for the per-feature graph.
 * Three data stores share one interface and are told apart by the remote, local and mock
 * qualifiers. The API, cache and repository are each bound under their own qualifier. Every @Binds
 * method here is @PerFeature, so one component instance hands out a single shared object for each
 * binding.
 */
package com.elravia.telemed.components.appointment_fetching.presentation.di.module

import com.elravia.telemed.components.appointment_fetching.data.AppointmentFetchingRepository
import com.elravia.telemed.components.appointment_fetching.data.cache.AppointmentFetchingCache
import com.elravia.telemed.components.appointment_fetching.data.cache.IAppointmentFetchingCache
import com.elravia.telemed.components.appointment_fetching.data.network.AppointmentFetchingApi
import com.elravia.telemed.components.appointment_fetching.data.network.IAppointmentFetchingApi
import com.elravia.telemed.components.appointment_fetching.data.source.AppointmentFetchingDataStoreFactory
import com.elravia.telemed.components.appointment_fetching.data.source.AppointmentFetchingLocalDataStore
import com.elravia.telemed.components.appointment_fetching.data.source.AppointmentFetchingMockDataStore
import com.elravia.telemed.components.appointment_fetching.data.source.AppointmentFetchingRemoteDataStore
import com.elravia.telemed.components.appointment_fetching.data.source.IAppointmentFetchingDataStore
import com.elravia.telemed.components.appointment_fetching.domain.repository.IAppointmentFetchingRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.MockDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
abstract class AppointmentFetchingModule {

    /**
     * Three bindings of IAppointmentFetchingDataStore can coexist only because each carries a
     * distinct qualifier. An injection site that asks for the interface without a qualifier finds
     * no binding in this module.
     */
    @Binds
    @RemoteDataStore
    @PerFeature
    abstract fun provideAppointmentFetchingRemoteDataStore(appointmentFetchingDataStore: AppointmentFetchingRemoteDataStore): IAppointmentFetchingDataStore

    @Binds
    @LocalDataStore
    @PerFeature
    abstract fun provideAppointmentFetchingLocalDataStore(appointmentFetchingDataStore: AppointmentFetchingLocalDataStore): IAppointmentFetchingDataStore

    @Binds
    @MockDataStore
    @PerFeature
    abstract fun provideAppointmentFetchingMockDataStore(appointmentFetchingDataStore: AppointmentFetchingMockDataStore): IAppointmentFetchingDataStore

    @PerFeature
    abstract fun provideAppointmentFetchingDataStoreFactory(factory: AppointmentFetchingDataStoreFactory): AppointmentFetchingDataStoreFactory

    @Binds
    @PerFeature
    @Api
    abstract fun provideAppointmentFetchingApi(appointmentFetchingApi: AppointmentFetchingApi): IAppointmentFetchingApi

    @Binds
    @PerFeature
    @Cache
    abstract fun provideAppointmentFetchingCache(appointmentFetchingCache: AppointmentFetchingCache): IAppointmentFetchingCache

    @Binds
    @PerFeature
    @Repository
    abstract fun provideAppointmentFetchingRepository(appointmentFetchingRepository: AppointmentFetchingRepository): IAppointmentFetchingRepository

}
