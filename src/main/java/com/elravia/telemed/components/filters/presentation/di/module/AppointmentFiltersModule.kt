/*
 * Binds the filter repository, cache, data stores and API to their interfaces and provides the
 * navigator, all at feature scope.
 */
package com.elravia.telemed.components.filters.presentation.di.module

import android.content.Context

import com.elravia.telemed.components.filters.data.FilterListRepository
import com.elravia.telemed.components.filters.data.cache.FilterListCache
import com.elravia.telemed.components.filters.data.cache.IFilterListCache
import com.elravia.telemed.components.filters.data.network.FilterListApi
import com.elravia.telemed.components.filters.data.network.IFilterListApi
import com.elravia.telemed.components.filters.data.source.FilterListDataStoreFactory
import com.elravia.telemed.components.filters.data.source.FilterListDefaultDataStore
import com.elravia.telemed.components.filters.data.source.FilterListLocalDataStore
import com.elravia.telemed.components.filters.data.source.FilterListRemoteDataStore
import com.elravia.telemed.components.filters.data.source.IFilterListDataStore
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.components.filters.presentation.navigator.AppointmentFiltersNavigator
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.DefaultDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class AppointmentFiltersModule {

    /** Repositories  */
    @Repository
    @PerFeature
    @Binds
    abstract fun provideFiltersRepository(repository: FilterListRepository): IFilterListRepository

    /** Cache  */
    @Cache
    @PerFeature
    @Binds
    abstract fun provideFiltersCache(cache: FilterListCache): IFilterListCache

    /** DataStores  */
    @PerFeature
    abstract fun provideFilterListDataStoreFactory(repository: FilterListDataStoreFactory): FilterListDataStoreFactory

    /**
     * The three data stores below all bind the same IFilterListDataStore type. The qualifier alone
     * tells them apart, and without it Dagger rejects the duplicate binding.
     */
    @DefaultDataStore
    @PerFeature
    @Binds
    abstract fun provideFilterListDefaultDatastore(dataStore: FilterListDefaultDataStore): IFilterListDataStore

    @LocalDataStore
    @PerFeature
    @Binds
    abstract fun provideFilterListLocalDatastore(dataStore: FilterListLocalDataStore): IFilterListDataStore

    @RemoteDataStore
    @PerFeature
    @Binds
    abstract fun provideFilterListRemoteDatastore(dataStore: FilterListRemoteDataStore): IFilterListDataStore

    /** Api  */
    @Api
    @PerFeature
    @Binds
    abstract fun provideFilterListApi(api: FilterListApi): IFilterListApi

    /** Navigators  */
    @Module
    companion object {
        @JvmStatic
        @PerFeature
        @Provides
        fun provideAppointmentFiltersNavigator(context: Context): AppointmentFiltersNavigator {
            // Because of @PerFeature, this navigator is built once per component and shared by
            // every fragment injected from it.
            return AppointmentFiltersNavigator(context)
        }
    }
}
