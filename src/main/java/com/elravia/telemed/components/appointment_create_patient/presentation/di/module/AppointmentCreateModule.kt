/*
 * Binds the feature's concrete network API, remote data store and repository classes to their
 * interfaces, each under its own qualifier. Being PerFeature, each binding yields one shared
 * instance for the life of the component that installs this module.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.di.module

import com.elravia.telemed.components.appointment_create_patient.data.CreateAppointmentRepository
import com.elravia.telemed.components.appointment_create_patient.data.network.CreateAppointmentApi
import com.elravia.telemed.components.appointment_create_patient.data.network.ICreateAppointmentApi
import com.elravia.telemed.components.appointment_create_patient.data.source.CreateAppointmentRemoteDataStore
import com.elravia.telemed.components.appointment_create_patient.data.source.ICreateAppointmentDataStore
import com.elravia.telemed.components.appointment_create_patient.domain.repository.ICreateAppointmentRepository
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
abstract class AppointmentCreateModule {

    /**
     * Consumers must request ICreateAppointmentApi with the Api qualifier; an unqualified request
     * will not match this binding.
     */
    @PerFeature
    @Binds
    @Api
    abstract fun provideCreateAppointmentApi(createAppointmentApi: CreateAppointmentApi): ICreateAppointmentApi

    /**
     * The RemoteDataStore qualifier lets other implementations of the same interface coexist under
     * different qualifiers.
     */
    @PerFeature
    @Binds
    @RemoteDataStore
    abstract fun provideCreateAppointmentRemoteDatastore(
        createAppointmentRemoteDataStore: CreateAppointmentRemoteDataStore
    ): ICreateAppointmentDataStore

    /**
     * This qualified binding is the one AppointmentCreateComponentApi re-exports.
     */
    @PerFeature
    @Binds
    @Repository
    abstract fun provideCreateAppointmentRepository(
        createAppointmentRepository: CreateAppointmentRepository
    ): ICreateAppointmentRepository
}
