/*
 * Maps the upcoming appointment interfaces to their implementations inside the feature component,
 * one method per layer: API, cache, local and remote data stores, factory and repository. Each
 * @Binds method carries a qualifier that consumers must request to get that binding, and
 * @PerFeature so the component reuses one instance of each.
 */
package com.elravia.telemed.components.appointment_upcoming.presentation.di.module

import com.elravia.telemed.components.appointment_upcoming.data.UpcomingAppointmentRepository
import com.elravia.telemed.components.appointment_upcoming.data.cache.IUpcomingAppointmentCache
import com.elravia.telemed.components.appointment_upcoming.data.cache.UpcomingAppointmentCache
import com.elravia.telemed.components.appointment_upcoming.data.network.IUpcomingAppointmentApi
import com.elravia.telemed.components.appointment_upcoming.data.network.UpcomingAppointmentApi
import com.elravia.telemed.components.appointment_upcoming.data.source.IUpcomingAppointmentDataStore
import com.elravia.telemed.components.appointment_upcoming.data.source.UpcomingAppointmentDataStoreFactory
import com.elravia.telemed.components.appointment_upcoming.data.source.UpcomingAppointmentLocalDataStore
import com.elravia.telemed.components.appointment_upcoming.data.source.UpcomingAppointmentRemoteDataStore
import com.elravia.telemed.components.appointment_upcoming.domain.repository.IUpcomingAppointmentRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface UpcomingAppointmentModule {

    @Binds
    @PerFeature
    @Api
    fun bindUpcomingAppointmentApi(upcomingAppointmentApi: UpcomingAppointmentApi): IUpcomingAppointmentApi

    @Binds
    @PerFeature
    @Cache
    fun bindUpcomingAppointmentCache(upcomingAppointmentCache: UpcomingAppointmentCache): IUpcomingAppointmentCache

    @Binds
    @PerFeature
    @LocalDataStore
    fun bindUpcomingAppointmentLocalDataStore(dataStore: UpcomingAppointmentLocalDataStore): IUpcomingAppointmentDataStore

    @Binds
    @PerFeature
    @RemoteDataStore
    fun bindUpcomingAppointmentRemoteDataStore(dataStore: UpcomingAppointmentRemoteDataStore): IUpcomingAppointmentDataStore

    @PerFeature
    fun bindUpcomingAppointmentDataStoreFactory(factory: UpcomingAppointmentDataStoreFactory): UpcomingAppointmentDataStoreFactory

    /**
     * This is the binding that UpcomingAppointmentComponentApi exposes, and the qualifier there
     * must match.
     */
    @Binds
    @PerFeature
    @Repository
    fun bindUpcomingAppointmentRepository(repository: UpcomingAppointmentRepository): IUpcomingAppointmentRepository
}
