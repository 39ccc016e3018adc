/*
 * Dagger bindings for the appointment group feature's data layer, mapping concrete API, data store
 * and repository classes to their interfaces. Each @PerFeature binding yields a single instance
 * per AppointmentGroupComponent. Qualifiers keep the two data store bindings apart and tie the
 * repository to the accessor declared in AppointmentGroupComponentApi.
 */
package com.elravia.telemed.components.appointment_group.presentation.di.module

import com.elravia.telemed.components.appointment_group.data.GroupAppointmentRepository
import com.elravia.telemed.components.appointment_group.data.network.AppointmentGroupApi
import com.elravia.telemed.components.appointment_group.data.network.IAppointmentGroupApi
import com.elravia.telemed.components.appointment_group.data.source.AppointmentGroupDataStoreFactory
import com.elravia.telemed.components.appointment_group.data.source.IAppointmentGroupDataStore
import com.elravia.telemed.components.appointment_group.data.source.LocalAppointmentGroupDataStore
import com.elravia.telemed.components.appointment_group.data.source.RemoteAppointmentGroupDataStore
import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface AppointmentGroupModule {

    @Binds
    @Api
    @PerFeature
    fun bindApi(api: AppointmentGroupApi): IAppointmentGroupApi

    @Binds
    @LocalDataStore
    @PerFeature
    fun bindLocalDataStore(dataStore: LocalAppointmentGroupDataStore): IAppointmentGroupDataStore

    @Binds
    @RemoteDataStore
    @PerFeature
    fun bindRemoteDataStore(dataStore: RemoteAppointmentGroupDataStore): IAppointmentGroupDataStore

    @PerFeature
    fun factory(factory: AppointmentGroupDataStoreFactory): AppointmentGroupDataStoreFactory

    @Binds
    @PerFeature
    @Repository
    fun bindRepository(repository: GroupAppointmentRepository): IGroupAppointmentRepository
}
