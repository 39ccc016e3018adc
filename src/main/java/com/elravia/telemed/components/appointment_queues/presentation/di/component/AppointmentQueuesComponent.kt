/*
 * Dagger component for the appointment queues feature, in PerFeature scope and built from two
 * modules. It depends on the app component API and the filters component API. The companion holds
 * one shared instance, creates it on first demand and hands it out as
 * AppointmentQueuesComponentApi. Other components therefore see only the exposed bindings.
 * Resetting it also resets the filters component it depends on.
 */
package com.elravia.telemed.components.appointment_queues.presentation.di.component

import com.elravia.telemed.components.appointment_queues.presentation.di.module.AppointmentQueuesModule
import com.elravia.telemed.components.appointment_queues.presentation.di.module.AppointmentQueuesViewModelModule
import com.elravia.telemed.components.appointment_queues.presentation.manager.WebSocketQueuesSizesUpdateManager
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
        modules = [
            AppointmentQueuesModule::class,
            AppointmentQueuesViewModelModule::class
        ],
        dependencies = [
            AppComponentApi::class,
            AppointmentFiltersComponentApi::class
        ])
abstract class AppointmentQueuesComponent : AppointmentQueuesComponentApi {

    companion object : BaseDaggerComponentHolder<AppointmentQueuesComponent>() {

        /**
         * incrementInstancesCount runs on every call, including calls that reuse an existing
         * component. The null check is repeated inside the lock, so two threads racing here build
         * only one component. Later arguments are ignored once a component exists.
         */
        fun initAndGet(appComponentApi: AppComponentApi,
                       appointmentFiltersComponentApi: AppointmentFiltersComponentApi): AppointmentQueuesComponentApi {
            incrementInstancesCount()
            if (component == null) {
                synchronized(AppointmentQueuesComponent::class.java) {
                    if (component == null) {
                        component = DaggerAppointmentQueuesComponent.builder()
                                .appComponentApi(appComponentApi)
                                .appointmentFiltersComponentApi(appointmentFiltersComponentApi)
                                .build()
                    }
                }
            }
            return component!!
        }

        /**
         * The filters dependency is reset first, then this holder's own component through super.
         */
        override fun resetComponent() {
            AppointmentFiltersComponent.resetComponent()
            super.resetComponent()
        }
    }

    /**
     * Field injection entry point for WebSocketQueuesSizesUpdateManager, for a manager that is not
     * created by this graph itself.
     */
    abstract fun inject(manager: WebSocketQueuesSizesUpdateManager)

}
