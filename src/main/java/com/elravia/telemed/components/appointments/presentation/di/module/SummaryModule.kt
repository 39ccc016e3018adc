/*
 * Binds the summary classes (repository, API, cache and data stores) to the interfaces they are
 * injected as, within a @PerFeature Dagger component. ISummaryDataStore has three implementations
 * (remote, local and mock), and the three qualifiers keep their bindings apart. Each consumer
 * selects a store by pairing the interface with one of these qualifiers. All bindings are scoped,
 * so one component reuses a single instance of each class.
 */
package com.elravia.telemed.components.appointments.presentation.di.module

import com.elravia.telemed.components.appointments.data.SummaryRepository
import com.elravia.telemed.components.appointments.data.cache.ISummaryCache
import com.elravia.telemed.components.appointments.data.cache.SummaryCache
import com.elravia.telemed.components.appointments.data.network.summary.ISummaryApi
import com.elravia.telemed.components.appointments.data.network.summary.SummaryApi
import com.elravia.telemed.components.appointments.data.source.summary.ISummaryDataStore
import com.elravia.telemed.components.appointments.data.source.summary.LocalSummaryDataStore
import com.elravia.telemed.components.appointments.data.source.summary.MockSummaryDataStore
import com.elravia.telemed.components.appointments.data.source.summary.RemoteSummaryDataStore
import com.elravia.telemed.components.appointments.data.source.summary.SummaryDataStoreFactory
import com.elravia.telemed.components.appointments.domain.repository.ISummaryRepository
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
interface SummaryModule {

    @Binds
    @Repository
    @PerFeature
    fun provideSummaryRepository(summaryRepository: SummaryRepository): ISummaryRepository

    @Binds
    @Api
    @PerFeature
    fun provideSummaryApi(summaryApi: SummaryApi): ISummaryApi

    @Binds
    @Cache
    @PerFeature
    fun provideSummaryCache(summaryCache: SummaryCache): ISummaryCache

    /**
     * The three ISummaryDataStore bindings below differ only in qualifier. Dropping or repeating a
     * qualifier would give Dagger two bindings for the same key and fail the build.
     */
    @Binds
    @RemoteDataStore
    @PerFeature
    fun provideRemoteSummaryDataStore(summaryDataStore: RemoteSummaryDataStore): ISummaryDataStore

    @Binds
    @LocalDataStore
    @PerFeature
    fun provideLocalSummaryDataStore(summaryDataStore: LocalSummaryDataStore): ISummaryDataStore

    @Binds
    @MockDataStore
    @PerFeature
    fun provideMockSummaryDataStore(summaryDataStore: MockSummaryDataStore): ISummaryDataStore

    @PerFeature
    fun provideSummaryDataStoreFactory(summaryDataStoreFactory: SummaryDataStoreFactory): SummaryDataStoreFactory

}
