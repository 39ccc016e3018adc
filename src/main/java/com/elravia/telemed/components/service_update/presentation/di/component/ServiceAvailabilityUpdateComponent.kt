/*
 * Holds one shared Dagger component for service availability updates, built from the app, filters
 * and queues component APIs. The companion acts as a holder for that single instance. Callers get
 * it through initAndGet and release it through resetComponent.
 */
package com.elravia.telemed.components.service_update.presentation.di.component

import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponent
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi
import com.elravia.telemed.components.service_update.presentation.di.module.ServiceAvailabilityUpdateModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@Component(
    dependencies = [
        AppComponentApi::class,
        AppointmentFiltersComponentApi::class,
        AppointmentQueuesComponentApi::class
    ],
    modules = [ServiceAvailabilityUpdateModule::class]
)
@PerFeature
internal abstract class ServiceAvailabilityUpdateComponent : ServiceAvailabilityUpdateComponentApi {

    companion object : BaseDaggerComponentHolder<ServiceAvailabilityUpdateComponent>() {

        fun initAndGet(
            appComponentApi: AppComponentApi,
            appointmentFiltersComponentApi: AppointmentFiltersComponentApi,
            appointmentQueuesComponentApi: AppointmentQueuesComponentApi
        ): ServiceAvailabilityUpdateComponentApi {
            // The count goes up on every call, even when a component already exists and none is
            // built.
            super.incrementInstancesCount()
            // Double-checked locking: this first check skips the lock once the component exists.
            if (component == null) {
                synchronized(ServiceAvailabilityUpdateComponent::class.java) {
                    // This is checked again under the lock so that two threads racing past the
                    // first check build only one component.
                    if (component == null) {
                        // The three dependency APIs are used only on the first build. Later calls
                        // ignore their arguments and get back the existing instance.
                        component = DaggerServiceAvailabilityUpdateComponent.builder()
                            .appComponentApi(appComponentApi)
                            .appointmentQueuesComponentApi(appointmentQueuesComponentApi)
                            .appointmentFiltersComponentApi(appointmentFiltersComponentApi)
                            .build()
                    }
                }
            }
            // This `!!` holds because the branch above has assigned the field if it was null.
            return component!!
        }

        /**
         * The queues and filters holders are reset first, and only then is this holder's own reset
         * run. Callers of this reset therefore also reset those two features.
         */
        override fun resetComponent() {
            AppointmentQueuesComponent.resetComponent()
            AppointmentFiltersComponent.resetComponent()
            super.resetComponent()
        }

    }

}
