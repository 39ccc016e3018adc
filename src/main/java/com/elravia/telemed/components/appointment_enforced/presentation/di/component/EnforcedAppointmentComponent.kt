/*
 * Builds and caches one Dagger graph for the enforced appointment feature from eight upstream
 * component APIs and two modules, and injects it into EnforcedAppointmentFragment. The companion
 * holder creates the graph lazily in initAndGet, counts each call, and hands out the same instance
 * while one is cached. resetComponent first resets six of the upstream component holders and then
 * delegates to the base holder's reset.
 */
package com.elravia.telemed.components.appointment_enforced.presentation.di.component

import com.elravia.telemed.components.appointment_enforced.presentation.di.module.EnforcedAppointmentModule
import com.elravia.telemed.components.appointment_enforced.presentation.di.module.EnforcedAppointmentViewModelModule
import com.elravia.telemed.components.appointment_enforced.presentation.view.EnforcedAppointmentFragment
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponent
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponentApi
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponent
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponentApi
import com.elravia.telemed.components.appointment_search.presentation.di.component.SearchAppointmentsComponentApi
import com.elravia.telemed.components.appointment_upcoming.presentation.di.component.UpcomingAppointmentComponent
import com.elravia.telemed.components.appointment_upcoming.presentation.di.component.UpcomingAppointmentComponentApi
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponent
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi
import com.elravia.telemed.components.service_settings.presentation.di.component.ServiceSettingsComponent
import com.elravia.telemed.components.service_settings.presentation.di.component.ServiceSettingsComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Component

@PerFeature
@Component(
    dependencies = [
        AppComponentApi::class,
        AppointmentListComponentApi::class,
        ServiceSettingsComponentApi::class,
        AppointmentFetchingComponentApi::class,
        UpcomingAppointmentComponentApi::class,
        AppointmentQueuesComponentApi::class,
        AppointmentFiltersComponentApi::class,
        SearchAppointmentsComponentApi::class,
    ],
    modules = [
        EnforcedAppointmentModule::class,
        EnforcedAppointmentViewModelModule::class,
    ]
)
abstract class EnforcedAppointmentComponent : EnforcedAppointmentComponentApi {

    /**
     * Fills the fragment's injected fields from this graph.
     */
    abstract fun inject(enforcedAppointmentFragment: EnforcedAppointmentFragment)

    companion object : BaseDaggerComponentHolder<EnforcedAppointmentComponent>() {

        // The arguments are read only when no component is cached. Later calls return the existing
        // graph and ignore the APIs they pass, so different arguments have no effect while a
        // component exists.
        fun initAndGet(
            appComponentApi: AppComponentApi,
            appointmentListComponentApi: AppointmentListComponentApi,
            serviceSettingsComponentApi: ServiceSettingsComponentApi,
            appointmentFetchingComponentApi: AppointmentFetchingComponentApi,
            upcomingAppointmentComponentApi: UpcomingAppointmentComponentApi,
            appointmentQueuesComponentApi: AppointmentQueuesComponentApi,
            appointmentFiltersComponentApi: AppointmentFiltersComponentApi,
            searchAppointmentsComponentApi: SearchAppointmentsComponentApi
        ): EnforcedAppointmentComponentApi {
            // Runs on every call, before the cache check, so calls that reuse an existing
            // component are counted too.
            incrementInstancesCount()

            // This unlocked first check lets calls skip synchronization once the component exists.
            if (component == null) {
                synchronized(EnforcedAppointmentComponent::class.java) {
                    // The check is repeated under the class lock so that two threads which both
                    // saw null build only one component; the later thread reuses the first one's
                    // result.
                    if (component == null) {
                        // The generated builder requires every declared dependency to be set, and
                        // build() fails if one is missing, so each dependency added to @Component
                        // needs a matching setter call here.
                        component = DaggerEnforcedAppointmentComponent.builder()
                            .appComponentApi(appComponentApi)
                            .appointmentListComponentApi(appointmentListComponentApi)
                            .serviceSettingsComponentApi(serviceSettingsComponentApi)
                            .upcomingAppointmentComponentApi(upcomingAppointmentComponentApi)
                            .appointmentFetchingComponentApi(appointmentFetchingComponentApi)
                            .appointmentQueuesComponentApi(appointmentQueuesComponentApi)
                            .appointmentFiltersComponentApi(appointmentFiltersComponentApi)
                            .searchAppointmentsComponentApi(searchAppointmentsComponentApi)
                            .build()
                    }
                }
            }

            // The instance is returned as EnforcedAppointmentComponentApi, so through this type
            // callers reach only the repository accessor.
            return component!!
        }

        // Resets the six upstream component holders, in this order, before calling the base
        // implementation, so tearing down this feature's holder also resets those dependencies.
        override fun resetComponent() {
            AppointmentListComponent.resetComponent()
            ServiceSettingsComponent.resetComponent()
            UpcomingAppointmentComponent.resetComponent()
            AppointmentFetchingComponent.resetComponent()
            AppointmentQueuesComponent.resetComponent()
            AppointmentFiltersComponent.resetComponent()
            super.resetComponent()
        }
    }
}
