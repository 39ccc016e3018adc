/*
 * Dagger module for the appointment queue feature. Its abstract @Binds methods map the repository,
 * local and remote data store, cache and API interfaces to concrete classes under qualifier
 * annotations. Its companion object builds the navigator, the two queue managers and the two count
 * providers. Every binding here carries @PerFeature, so a component with that scope hands out one
 * shared instance of each for its lifetime.
 */
package com.elravia.telemed.components.appointment_queues.presentation.di.module

import android.content.Context

import com.elravia.telemed.components.appointment_queues.data.AppointmentQueueRepository
import com.elravia.telemed.components.appointment_queues.data.cache.AppointmentQueueCache
import com.elravia.telemed.components.appointment_queues.data.cache.IAppointmentQueueCache
import com.elravia.telemed.components.appointment_queues.data.network.AppointmentQueueApi
import com.elravia.telemed.components.appointment_queues.data.network.IAppointmentQueueApi
import com.elravia.telemed.components.appointment_queues.data.provider.AppointmentQueueCountProvider
import com.elravia.telemed.components.appointment_queues.data.provider.FilteredAppointmentCountProvider
import com.elravia.telemed.components.appointment_queues.data.source.AppointmentQueueDataStoreFactory
import com.elravia.telemed.components.appointment_queues.data.source.AppointmentQueueLocalDataStore
import com.elravia.telemed.components.appointment_queues.data.source.AppointmentQueueRemoteDataStore
import com.elravia.telemed.components.appointment_queues.data.source.IAppointmentQueueDataStore
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowWebSocketListTypeUseCase
import com.elravia.telemed.components.appointment_queues.domain.interactor.GetWebSocketQueuesSizesUseCase
import com.elravia.telemed.components.appointment_queues.domain.repository.IAppointmentQueueRepository
import com.elravia.telemed.components.appointment_queues.presentation.manager.QueueSwitchesManager
import com.elravia.telemed.components.appointment_queues.presentation.manager.WebSocketQueuesSizesUpdateManager
import com.elravia.telemed.components.appointments.presentation.view.AppointmentsTabsNavigator
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class AppointmentQueuesModule {

    @PerFeature
    @Repository
    @Binds
    abstract fun provideAppointmentQueueRepository(appointmentQueueRepository: AppointmentQueueRepository): IAppointmentQueueRepository

    @PerFeature
    @LocalDataStore
    @Binds
    abstract fun provideAppointmentQueueLocalDataStore(appointmentQueueDataStore: AppointmentQueueLocalDataStore): IAppointmentQueueDataStore

    @PerFeature
    @RemoteDataStore
    @Binds
    abstract fun provideAppointmentQueueRemoteDataStore(appointmentQueueDataStore: AppointmentQueueRemoteDataStore): IAppointmentQueueDataStore

    @PerFeature
    abstract fun providevAppointmentQueueDataStoreFactory(factory: AppointmentQueueDataStoreFactory): AppointmentQueueDataStoreFactory

    @PerFeature
    @Cache
    @Binds
    abstract fun provideAppointmentQueueCache(appointmentQueueApi: AppointmentQueueCache): IAppointmentQueueCache

    @PerFeature
    @Api
    @Binds
    abstract fun provideAppointmentQueueApi(appointmentQueueApi: AppointmentQueueApi): IAppointmentQueueApi

    @Module
    companion object {

        /**
         * This method needs a Context binding somewhere in the same component graph, and the
         * navigator is built once per feature scope.
         */
        @PerFeature
        @Provides
        @JvmStatic
        fun provideAppointmentsTabsNavigator(context: Context): AppointmentsTabsNavigator {
            return AppointmentsTabsNavigator(context)
        }

        @PerFeature
        @Provides
        @JvmStatic
        fun provideQueueSwitchesManager(flowWebSocketListTypeUseCase: FlowWebSocketListTypeUseCase): QueueSwitchesManager {
            return QueueSwitchesManager(flowWebSocketListTypeUseCase)
        }

        /**
         * The manager is constructed directly here, and its own init block then performs field
         * injection, so sessionManager is filled in at construction. Because the instance is
         * scoped, every caller shares its subscription state.
         */
        @PerFeature
        @Provides
        @JvmStatic
        fun provideEnforcedQueueSizeUpdateManager(getWebSocketQueuesSizesUseCase: GetWebSocketQueuesSizesUseCase): WebSocketQueuesSizesUpdateManager {
            return WebSocketQueuesSizesUpdateManager(getWebSocketQueuesSizesUseCase)
        }

        /**
         * Both count providers take no dependencies and are created with their no-argument
         * constructors, once per feature scope.
         */
        @PerFeature
        @Provides
        @JvmStatic
        fun provideAppointmentQueueCountProvider(): AppointmentQueueCountProvider {
            return AppointmentQueueCountProvider()
        }

        @PerFeature
        @Provides
        @JvmStatic
        fun provideAppointmentCountProvider(): FilteredAppointmentCountProvider {
            return FilteredAppointmentCountProvider()
        }
    }
}
