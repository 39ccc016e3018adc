/*
 * Binds the appointment search interfaces to their concrete classes within the feature scope. The
 * cache, the local data store and the repository each get one instance per component, each under
 * its own qualifier. Because the bindings are keyed by both type and qualifier, injection points
 * must request the qualified interface type.
 */
package com.elravia.telemed.components.appointment_search.presentation.di.module

import com.elravia.telemed.components.appointment_search.data.SearchAppointmentsRepository
import com.elravia.telemed.components.appointment_search.data.cache.ISearchAppointmentsCache
import com.elravia.telemed.components.appointment_search.data.cache.SearchAppointmentsCache
import com.elravia.telemed.components.appointment_search.data.source.ISearchAppointmentsDataStore
import com.elravia.telemed.components.appointment_search.data.source.SearchAppointmentDataStoreFactory
import com.elravia.telemed.components.appointment_search.data.source.SearchAppointmentsLocalDataStore
import com.elravia.telemed.components.appointment_search.domain.repository.ISearchAppointmentsRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module

@Module
interface SearchAppointmentsModule {

    @Binds
    @PerFeature
    @Cache
    fun provideSearchAppointmentsCache(cache: SearchAppointmentsCache): ISearchAppointmentsCache

    @Binds
    @PerFeature
    @LocalDataStore
    fun provideSearchAppointmentsDataStore(localDataStore: SearchAppointmentsLocalDataStore): ISearchAppointmentsDataStore

    @Binds
    @PerFeature
    @Repository
    fun provideSearchAppointmentsRepository(repository: SearchAppointmentsRepository): ISearchAppointmentsRepository

    @PerFeature
    fun provideSearchAppointmentDataStoreFactory(factory: SearchAppointmentDataStoreFactory): SearchAppointmentDataStoreFactory

}
