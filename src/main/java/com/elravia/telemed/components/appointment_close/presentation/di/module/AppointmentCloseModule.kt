/*
 * Binds each data-layer class of the appointment-close feature to its interface. Every binding is
 * @PerFeature, so a single component builds at most one instance of each. Each binding also
 * carries a qualifier, so consumers must ask for the interface together with that qualifier. The
 * local and remote data stores share the IAppointmentCloseDataStore interface, and only their
 * qualifiers tell the two bindings apart.
 */
package com.elravia.telemed.components.appointment_close.presentation.di.module

import com.elravia.telemed.components.appointment_close.data.AppointmentCloseRepository
import com.elravia.telemed.components.appointment_close.data.cache.AppointmentCloseCache
import com.elravia.telemed.components.appointment_close.data.cache.IAppointmentCloseCache
import com.elravia.telemed.components.appointment_close.data.source.AppointmentCloseDataStoreFactory
import com.elravia.telemed.components.appointment_close.data.source.AppointmentCloseLocalDataStore
import com.elravia.telemed.components.appointment_close.data.source.AppointmentCloseRemoteDataStore
import com.elravia.telemed.components.appointment_close.data.source.IAppointmentCloseDataStore
import com.elravia.telemed.components.appointment_close.domain.repository.IAppointmentCloseRepository
import com.elravia.telemed.components.appointment_close.network.AppointmentCloseApi
import com.elravia.telemed.components.appointment_close.network.IAppointmentCloseApi
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module

@Module
abstract class AppointmentCloseModule {

    @Binds
    @PerFeature
    @Api
    abstract fun provideAppointmentCloseApi(api: AppointmentCloseApi): IAppointmentCloseApi

    @Binds
    @PerFeature
    @Cache
    abstract fun provideAppointmentCloseCache(cache: AppointmentCloseCache): IAppointmentCloseCache

    /**
     * This binding and the remote one below share a type. Without the LocalDataStore and
     * RemoteDataStore qualifiers, Dagger would report a duplicate binding.
     */
    @Binds
    @PerFeature
    @LocalDataStore
    abstract fun provideAppointmentCloseLocalDataStore(localDataStore: AppointmentCloseLocalDataStore): IAppointmentCloseDataStore

    @Binds
    @PerFeature
    @RemoteDataStore
    abstract fun provideAppointmentCloseRemoteDataStore(remoteDataStore: AppointmentCloseRemoteDataStore): IAppointmentCloseDataStore

    @Binds
    @PerFeature
    @Repository
    abstract fun provideAppointmentCloseRepository(repository: AppointmentCloseRepository): IAppointmentCloseRepository

    @PerFeature
    abstract fun provideAppointmentFetchingDataStoreFactory(factory: AppointmentCloseDataStoreFactory): AppointmentCloseDataStoreFactory
}
