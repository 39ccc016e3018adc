/*
 * Binds the appointment-card classes to the interfaces they are injected as, for a Dagger
 * component with the @PerFeature scope. The data-store interface has three implementations and the
 * API interface has two, so qualifier annotations keep these bindings apart. A consumer picks an
 * implementation by requesting the interface together with the matching qualifier. Because each
 * @Binds method here is also @PerFeature, one component reuses a single instance of each bound
 * class.
 */
package com.elravia.telemed.components.appointments.presentation.di.module

import com.elravia.telemed.components.appointments.data.AppointmentCardRepository
import com.elravia.telemed.components.appointments.data.cache.AppointmentCache
import com.elravia.telemed.components.appointments.data.cache.IAppointmentCache
import com.elravia.telemed.components.appointments.data.network.AppointmentApi
import com.elravia.telemed.components.appointments.data.network.IAppointmentApi
import com.elravia.telemed.components.appointments.data.network.MockAppointmentApi
import com.elravia.telemed.components.appointments.data.source.AppointmentCardDataStoreFactory
import com.elravia.telemed.components.appointments.data.source.IAppointmentCardDataStore
import com.elravia.telemed.components.appointments.data.source.LocalAppointmentCardDataStore
import com.elravia.telemed.components.appointments.data.source.MockAppointmentCardDataStore
import com.elravia.telemed.components.appointments.data.source.RemoteAppointmentCardDataStore
import com.elravia.telemed.components.appointments.domain.repository.IAppointmentCardRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.network.di.qualifier.ApiMock
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.MockDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface AppointmentListModule {

    @PerFeature
    fun bindAppointmentCardDataStoreFactory(appointmentCardDataStoreFactory: AppointmentCardDataStoreFactory): AppointmentCardDataStoreFactory

    @Binds
    @PerFeature
    @Cache
    fun bindAppointmentCache(appointmentCache: AppointmentCache): IAppointmentCache

    @Binds
    @PerFeature
    @Repository
    fun bindAppointmentCardRepository(appointmentCardRepository: AppointmentCardRepository): IAppointmentCardRepository

    @Binds
    @PerFeature
    @Api
    fun bindAppointmentApi(appointmentApi: AppointmentApi): IAppointmentApi

    @Binds
    @PerFeature
    @MockDataStore
    fun bindMockAppointmentCardDataStore(appointmentCardMockDataStore: MockAppointmentCardDataStore): IAppointmentCardDataStore

    @Binds
    @PerFeature
    @LocalDataStore
    fun bindLocalAppointmentCardDataStore(appointmentCacheDataStore: LocalAppointmentCardDataStore): IAppointmentCardDataStore

    @Binds
    @PerFeature
    @RemoteDataStore
    fun bindRemoteAppointmentCardDataStore(appointmentRemoteDataStore: RemoteAppointmentCardDataStore): IAppointmentCardDataStore

    @Binds
    @PerFeature
    @ApiMock
    fun bindMockAppointmentApi(appointmentApi: MockAppointmentApi): IAppointmentApi
}
