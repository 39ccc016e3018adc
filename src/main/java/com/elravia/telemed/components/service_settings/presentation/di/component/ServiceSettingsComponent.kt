/*
 * Builds and holds one shared Dagger graph for the service settings feature, combining the app,
 * filters, queues and availability-update component APIs with this feature's view model and data
 * bindings. The companion holder creates the graph lazily in initAndGet and counts every caller.
 * Only the call that finds no component uses the four APIs passed in; later calls get the existing
 * graph whatever they pass. resetComponent clears the three dependency components first and then
 * this one.
 */
package com.elravia.telemed.components.service_settings.presentation.di.component

import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponent
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi
import com.elravia.telemed.components.filters.presentation.view.filters.ServiceFilterFragment
import com.elravia.telemed.components.service_settings.presentation.di.module.ServiceSettingsModule
import com.elravia.telemed.components.service_settings.presentation.di.module.ServiceSettingsViewModelModule
import com.elravia.telemed.components.service_settings.presentation.view.ServiceSettingsDialogFragment
import com.elravia.telemed.components.service_update.presentation.di.component.ServiceAvailabilityUpdateComponent
import com.elravia.telemed.components.service_update.presentation.di.component.ServiceAvailabilityUpdateComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    dependencies = [
        AppComponentApi::class,
        AppointmentFiltersComponentApi::class,
        AppointmentQueuesComponentApi::class,
        ServiceAvailabilityUpdateComponentApi::class
    ],
    modules = [
        ServiceSettingsViewModelModule::class,
        ServiceSettingsModule::class
    ]
)
/**
 * The inject overloads let the filter fragment and the settings dialog fragment receive their
 * fields from this graph.
 */
abstract class ServiceSettingsComponent : ServiceSettingsComponentApi {

    abstract fun inject(serviceFilterFragment: ServiceFilterFragment)
    abstract fun inject(serviceSettingsDialogFragment: ServiceSettingsDialogFragment)

    companion object : BaseDaggerComponentHolder<ServiceSettingsComponent>() {

        fun initAndGet(
            appComponentApi: AppComponentApi,
            appointmentFiltersComponentApi: AppointmentFiltersComponentApi,
            appointmentQueuesComponentApi: AppointmentQueuesComponentApi,
            serviceAvailabilityUpdateComponentApi: ServiceAvailabilityUpdateComponentApi
        ): ServiceSettingsComponentApi {
            // Incremented on every call, including calls that reuse an already built component.
            incrementInstancesCount()
            // Double-checked locking: the outer check skips the lock once the component exists.
            // The inner check stops two threads that both saw null from each building a separate
            // graph.
            if (getComponent() == null) {
                // Locks on the class object, so all callers of initAndGet share one monitor.
                synchronized(ServiceSettingsComponent::class.java) {
                    if (getComponent() == null) {
                        setComponent(
                            DaggerServiceSettingsComponent
                                .builder()
                                .appComponentApi(appComponentApi)
                                .appointmentQueuesComponentApi(appointmentQueuesComponentApi)
                                .appointmentFiltersComponentApi(appointmentFiltersComponentApi)
                                .serviceAvailabilityUpdateComponentApi(serviceAvailabilityUpdateComponentApi)
                                .build()
                        )
                    }
                }
            }
            // The non-null assertion rests on the component having been set by this call or an
            // earlier one.
            return getComponent()!!
        }

        // Order matters here: the queues, filters and availability-update components are reset
        // before super clears this component. A later initAndGet therefore starts from a fully
        // empty state.
        override fun resetComponent() {
            AppointmentQueuesComponent.resetComponent()
            AppointmentFiltersComponent.resetComponent()
            ServiceAvailabilityUpdateComponent.resetComponent()
            super.resetComponent()
        }
    }
}
