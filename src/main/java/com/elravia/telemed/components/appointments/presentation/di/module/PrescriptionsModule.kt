/*
 * Binds the prescription classes (repository, API, cache and data stores) to the interfaces they
 * are injected as, within a @PerFeature Dagger component. A qualifier on each binding tells Dagger
 * which role it fills. The interface that has two implementations, IPrescriptionsDataStore, is
 * split only by @RemoteDataStore and @LocalDataStore. Each binding is scoped, so one component
 * reuses a single instance of each bound class.
 */
package com.elravia.telemed.components.appointments.presentation.di.module

import com.elravia.telemed.components.appointments.data.PrescriptionsRepository
import com.elravia.telemed.components.appointments.data.cache.IPrescriptionCache
import com.elravia.telemed.components.appointments.data.cache.PrescriptionCache
import com.elravia.telemed.components.appointments.data.network.prescription.IPrescriptionsApi
import com.elravia.telemed.components.appointments.data.network.prescription.PrescriptionsApi
import com.elravia.telemed.components.appointments.data.source.prescription.IPrescriptionsDataStore
import com.elravia.telemed.components.appointments.data.source.prescription.LocalPrescriptionsDataStore
import com.elravia.telemed.components.appointments.data.source.prescription.PrescriptionsDataStoreFactory
import com.elravia.telemed.components.appointments.data.source.prescription.RemotePrescriptionsDataStore
import com.elravia.telemed.components.appointments.domain.repository.IPrescriptionsRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface PrescriptionsModule {

    @Binds
    @Repository
    @PerFeature
    fun providePrescriptionsRepository(prescriptionsRepository: PrescriptionsRepository): IPrescriptionsRepository

    @Binds
    @Api
    @PerFeature
    fun providePrescriptionsApi(prescriptionsApi: PrescriptionsApi): IPrescriptionsApi

    @Binds
    @Cache
    @PerFeature
    fun providePrescriptionCache(prescriptionCache: PrescriptionCache): IPrescriptionCache

    @Binds
    @RemoteDataStore
    @PerFeature
    fun provideRemotePrescriptionsDataStore(prescriptionsDataStore: RemotePrescriptionsDataStore): IPrescriptionsDataStore

    @Binds
    @LocalDataStore
    @PerFeature
    fun provideLocalPrescriptionsDataStore(prescriptionsDataStore: LocalPrescriptionsDataStore): IPrescriptionsDataStore

    @PerFeature
    fun providePrescriptionsDataStoreFactory(prescriptionsDataStoreFactory: PrescriptionsDataStoreFactory): PrescriptionsDataStoreFactory
}
