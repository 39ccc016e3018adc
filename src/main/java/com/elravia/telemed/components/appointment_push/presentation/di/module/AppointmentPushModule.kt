/*
 * Tells Dagger which concrete appointment-push classes satisfy the repository, API, cache and
 * data-store interfaces. Each @Binds method maps an implementation to its interface without a
 * hand-written factory, and Dagger builds the implementation through its own injectable
 * constructor. The qualifier annotations keep bindings of the same interface apart at injection
 * points. Every method here carries the PerFeature scope.
 */
package com.elravia.telemed.components.appointment_push.presentation.di.module

import com.elravia.telemed.components.appointment_push.data.AppointmentPushRepository
import com.elravia.telemed.components.appointment_push.data.cache.AppointmentPushCache
import com.elravia.telemed.components.appointment_push.data.cache.IAppointmentPushCache
import com.elravia.telemed.components.appointment_push.data.network.AppointmentPushApi
import com.elravia.telemed.components.appointment_push.data.network.IAppointmentPushApi
import com.elravia.telemed.components.appointment_push.data.source.AppointmentPushDataStoreFactory
import com.elravia.telemed.components.appointment_push.data.source.IAppointmentPushDataStore
import com.elravia.telemed.components.appointment_push.data.source.LocalAppointmentPushDataStore
import com.elravia.telemed.components.appointment_push.data.source.RemoteAppointmentPushDataStore
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface AppointmentPushModule {

    /**
     * Injection points must ask for IAppointmentPushRepository together with the Repository
     * qualifier; an unqualified request does not match this binding.
     */
    @Binds
    @PerFeature
    @Repository
    fun bindAppointmentPushRepository(appointmentPushRepository: AppointmentPushRepository): IAppointmentPushRepository

    @Binds
    @PerFeature
    @Api
    fun bindAppointmentPushApi(appointmentPushApi: AppointmentPushApi): IAppointmentPushApi

    @Binds
    @PerFeature
    @Cache
    fun bindAppointmentPushCache(appointmentPushCache: AppointmentPushCache): IAppointmentPushCache

    /**
     * The local and remote stores bind the same IAppointmentPushDataStore type, so only the
     * LocalDataStore and RemoteDataStore qualifiers tell Dagger which one a consumer gets.
     */
    @Binds
    @PerFeature
    @LocalDataStore
    fun bindLocalAppointmentPushDataStore(localAppointmentPushDataStore: LocalAppointmentPushDataStore): IAppointmentPushDataStore

    @Binds
    @PerFeature
    @RemoteDataStore
    fun bindRemoteAppointmentPushDataStore(remoteAppointmentPushDataStore: RemoteAppointmentPushDataStore): IAppointmentPushDataStore

    @PerFeature
    fun bindAppointmentPushDataStoreFactory(appointmentPushDataStoreFactory: AppointmentPushDataStoreFactory): AppointmentPushDataStoreFactory
}
