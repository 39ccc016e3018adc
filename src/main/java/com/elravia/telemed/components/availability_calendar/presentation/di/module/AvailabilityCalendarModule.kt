/*
 * Binds the availability calendar's concrete data-layer classes to the interfaces that consumers
 * inject, so callers never name an implementation. Each binding carries a qualifier annotation,
 * and a consumer gets it only by asking for the interface with that same qualifier. @PerFeature
 * makes Dagger keep one instance of each binding per component that declares that scope.
 */
package com.elravia.telemed.components.availability_calendar.presentation.di.module

import com.elravia.telemed.components.availability_calendar.data.AvailabilityCalendarRepository
import com.elravia.telemed.components.availability_calendar.data.cache.AvailabilityCalendarCache
import com.elravia.telemed.components.availability_calendar.data.cache.IAvailabilityCalendarCache
import com.elravia.telemed.components.availability_calendar.data.network.AvailabilityCalendarApi
import com.elravia.telemed.components.availability_calendar.data.network.IAvailabilityCalendarApi
import com.elravia.telemed.components.availability_calendar.data.source.IAvailabilityCalendarDataSource
import com.elravia.telemed.components.availability_calendar.data.source.LocalAvailabilityCalendarDataSource
import com.elravia.telemed.components.availability_calendar.data.source.RemoteAvailabilityCalendarDataSource
import com.elravia.telemed.components.availability_calendar.domain.repository.IAvailabilityCalendarRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module

@Module
interface AvailabilityCalendarModule {

    @Binds
    @PerFeature
    @RemoteDataStore
    fun bindRemoteDataSource(
        remoteDataSource: RemoteAvailabilityCalendarDataSource
    ): IAvailabilityCalendarDataSource

    @Binds
    @PerFeature
    @LocalDataStore
    fun bindLocalDataSource(
        localDataSource: LocalAvailabilityCalendarDataSource
    ): IAvailabilityCalendarDataSource

    @Binds
    @PerFeature
    @Api
    fun bindApi(
        api: AvailabilityCalendarApi
    ): IAvailabilityCalendarApi

    @Binds
    @PerFeature
    @Repository
    fun bindRepository(repository: AvailabilityCalendarRepository): IAvailabilityCalendarRepository

    @Binds
    @PerFeature
    @Cache
    fun bindCache(cache: AvailabilityCalendarCache): IAvailabilityCalendarCache
}
