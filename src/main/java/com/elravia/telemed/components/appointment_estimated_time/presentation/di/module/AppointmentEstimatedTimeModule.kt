/*
 * Wires the estimated-time data layer for Dagger by binding each concrete repository, data store,
 * network API and cache to its interface, while the executor is built in the companion. Bindings
 * marked with the feature scope yield one instance per component instance, so every consumer
 * within the same component shares it. The three data stores share one interface and differ only
 * by qualifier.
 */
package com.elravia.telemed.components.appointment_estimated_time.presentation.di.module

import com.elravia.telemed.components.appointment_estimated_time.data.AppointmentEstimatedTimeRepository
import com.elravia.telemed.components.appointment_estimated_time.data.cache.AppointmentEstimatedTimeCache
import com.elravia.telemed.components.appointment_estimated_time.data.cache.IAppointmentEstimatedTimeCache
import com.elravia.telemed.components.appointment_estimated_time.data.executor.EstimatedTimeJobExecutor
import com.elravia.telemed.components.appointment_estimated_time.data.executor.EstimatedTimeThreadExecutor
import com.elravia.telemed.components.appointment_estimated_time.data.network.AppointmentEstimatedTimeApi
import com.elravia.telemed.components.appointment_estimated_time.data.network.IAppointmentEstimatedTimeApi
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeDataStoreFactory
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeLocalDataStore
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeMockDataStore
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeRemoteDataStore
import com.elravia.telemed.components.appointment_estimated_time.data.source.IAppointmentEstimatedTimeDataStore
import com.elravia.telemed.components.appointment_estimated_time.domain.repository.IAppointmentEstimatedTimeRepository
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.MockDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class AppointmentEstimatedTimeModule {

    /**
     * Any request for the repository interface must carry this same qualifier, because an
     * unqualified request has no binding here.
     */
    @Repository
    @PerFeature
    @Binds
    abstract fun provideAppointmentEstimatedTimeRepository(appointmentEstimatedTimeRepository: AppointmentEstimatedTimeRepository): IAppointmentEstimatedTimeRepository

    @PerFeature
    abstract fun provideAppointmentEstimatedTimeDataStoreFactory(factory: AppointmentEstimatedTimeDataStoreFactory): AppointmentEstimatedTimeDataStoreFactory

    /**
     * The remote, mock and local stores all bind the same interface, so the qualifier is the only
     * thing telling them apart. Without these qualifiers Dagger would see duplicate bindings for
     * the interface.
     */
    @RemoteDataStore
    @PerFeature
    @Binds
    abstract fun provideAppointmentEstimatedTimeRemoteDataStore(appointmentEstimatedTimeRemoteDataStore: AppointmentEstimatedTimeRemoteDataStore): IAppointmentEstimatedTimeDataStore

    @MockDataStore
    @PerFeature
    @Binds
    abstract fun provideAppointmentEstimatedTimeMockDataStore(appointmentEstimatedTimeMockDataStore: AppointmentEstimatedTimeMockDataStore): IAppointmentEstimatedTimeDataStore

    @LocalDataStore
    @PerFeature
    @Binds
    abstract fun provideAppointmentEstimatedTimeLocalDataStore(appointmentEstimatedTimeLocalDataStore: AppointmentEstimatedTimeLocalDataStore): IAppointmentEstimatedTimeDataStore

    /**
     * Exposes the concrete API under its interface, together with the qualifier that consumers
     * must request.
     */
    @Api
    @PerFeature
    @Binds
    abstract fun provideAppointmentEstimatedTimeApi(appointmentEstimatedTimeApi: AppointmentEstimatedTimeApi): IAppointmentEstimatedTimeApi

    @Cache
    @PerFeature
    @Binds
    abstract fun provideAppointmentEstimatedTimeCache(appointmentEstimatedTimeCache: AppointmentEstimatedTimeCache): IAppointmentEstimatedTimeCache

    /**
     * Static provider methods live in a companion marked as a module, with the JVM-static
     * annotation, because the abstract outer module is never instantiated.
     */
    @Module
    companion object {
        @PerFeature
        @JvmStatic
        @Provides
        fun provideEstimatedTimeThreadExecutor(): EstimatedTimeThreadExecutor {
            // Because the provider is scoped, this constructor runs once per component instance
            // and the same executor is reused after that.
            return EstimatedTimeJobExecutor()
        }
    }
}
