/*
 * Builds and holds the single Dagger graph for the appointment list feature. It wires the app
 * component API, eleven other feature component APIs and the list's own two modules. initAndGet
 * counts each call, creates the graph lazily once under double-checked locking, and returns it as
 * its narrower public API. resetComponent resets each of the eleven feature components before the
 * holder's own reset, and inject fills AppointmentListFragment from the graph.
 */
package com.elravia.telemed.components.appointments.presentation.di.component

import com.elravia.telemed.components.appointment_close.presentation.di.compoment.AppointmentCloseComponent
import com.elravia.telemed.components.appointment_close.presentation.di.compoment.AppointmentCloseComponentApi
import com.elravia.telemed.components.appointment_create_patient.presentation.di.component.AppointmentCreateComponent
import com.elravia.telemed.components.appointment_create_patient.presentation.di.component.AppointmentCreateComponentApi
import com.elravia.telemed.components.appointment_crud.presentation.di.component.AppointmentCrudComponent
import com.elravia.telemed.components.appointment_crud.presentation.di.component.AppointmentCrudComponentApi
import com.elravia.telemed.components.appointment_estimated_time.presentation.di.component.AppointmentEstimatedTimeComponent
import com.elravia.telemed.components.appointment_estimated_time.presentation.di.component.AppointmentEstimatedTimeComponentApi
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponent
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponentApi
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponent
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponentApi
import com.elravia.telemed.components.appointment_search.presentation.di.component.SearchAppointmentsComponent
import com.elravia.telemed.components.appointment_search.presentation.di.component.SearchAppointmentsComponentApi
import com.elravia.telemed.components.appointments.presentation.di.module.AppointmentListModule
import com.elravia.telemed.components.appointments.presentation.di.module.AppointmentListViewModelModule
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListFragment
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponent
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponentApi
import com.elravia.telemed.components.service_settings.presentation.di.component.ServiceSettingsComponent
import com.elravia.telemed.components.service_settings.presentation.di.component.ServiceSettingsComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    dependencies = [AppComponentApi::class, AppointmentFiltersComponentApi::class,
        SearchAppointmentsComponentApi::class, ParticipantComponentApi::class, ServiceSettingsComponentApi::class,
        AppointmentQueuesComponentApi::class, AppointmentCreateComponentApi::class, AppointmentCloseComponentApi::class,
        AppointmentPushComponentApi::class, AppointmentFetchingComponentApi::class,
        AppointmentEstimatedTimeComponentApi::class, AppointmentCrudComponentApi::class],
    modules = [AppointmentListModule::class, AppointmentListViewModelModule::class]
)
abstract class AppointmentListComponent : AppointmentListComponentApi {

    companion object : BaseDaggerComponentHolder<AppointmentListComponent>() {

        /**
         * Every caller must pass all twelve APIs even when the graph already exists. After the
         * first build the arguments are ignored and the held instance is returned.
         */
        fun initAndGet(
            appComponentApi: AppComponentApi,
            appointmentFiltersComponentApi: AppointmentFiltersComponentApi,
            searchAppointmentsComponentApi: SearchAppointmentsComponentApi,
            participantComponentApi: ParticipantComponentApi,
            serviceSettingsComponentApi: ServiceSettingsComponentApi,
            appointmentQueuesComponentApi: AppointmentQueuesComponentApi,
            appointmentCreateComponentApi: AppointmentCreateComponentApi,
            appointmentCloseComponentApi: AppointmentCloseComponentApi,
            appointmentPushComponentApi: AppointmentPushComponentApi,
            appointmentFetchingComponentApi: AppointmentFetchingComponentApi,
            appointmentEstimatedTimeComponentApi: AppointmentEstimatedTimeComponentApi,
            appointmentCrudComponentApi: AppointmentCrudComponentApi
        ): AppointmentListComponentApi {
            // The count is taken before the null check, so every call is counted, including calls
            // that reuse the existing graph.
            incrementInstancesCount()
            // The unlocked check skips synchronization once the graph exists. The second check
            // inside the lock stops two threads that both saw null from building two graphs.
            if (component == null) {
                synchronized(AppointmentListComponent::class.java) {
                    if (component == null) {
                        // The setter order differs from the annotation, with serviceSettings
                        // before participant. This has no effect, because each Dagger builder
                        // setter just records its argument.
                        component = DaggerAppointmentListComponent.builder()
                            .appComponentApi(appComponentApi)
                            .appointmentFiltersComponentApi(appointmentFiltersComponentApi)
                            .searchAppointmentsComponentApi(searchAppointmentsComponentApi)
                            .serviceSettingsComponentApi(serviceSettingsComponentApi)
                            .participantComponentApi(participantComponentApi)
                            .appointmentQueuesComponentApi(appointmentQueuesComponentApi)
                            .appointmentCreateComponentApi(appointmentCreateComponentApi)
                            .appointmentCloseComponentApi(appointmentCloseComponentApi)
                            .appointmentPushComponentApi(appointmentPushComponentApi)
                            .appointmentFetchingComponentApi(appointmentFetchingComponentApi)
                            .appointmentEstimatedTimeComponentApi(appointmentEstimatedTimeComponentApi)
                            .appointmentCrudComponentApi(appointmentCrudComponentApi)
                            .build()
                    }
                }
            }
            // The return type is AppointmentListComponentApi, so callers see only the exposed
            // bindings and not inject.
            return component!!
        }

        /**
         * Resets the eleven feature components first and then runs the holder's own reset through
         * super. The app component API is not reset here.
         */
        override fun resetComponent() {
            AppointmentFiltersComponent.resetComponent()
            SearchAppointmentsComponent.resetComponent()
            ServiceSettingsComponent.resetComponent()
            ParticipantComponent.resetComponent()
            AppointmentQueuesComponent.resetComponent()
            AppointmentCreateComponent.resetComponent()
            AppointmentCloseComponent.resetComponent()
            AppointmentPushComponent.resetComponent()
            AppointmentFetchingComponent.resetComponent()
            AppointmentEstimatedTimeComponent.resetComponent()
            AppointmentCrudComponent.resetComponent()
            super.resetComponent()
        }
    }

    /**
     * This is the members-injection entry point: Dagger generates code that fills the fragment's
     * injectable members from this graph.
     */
    abstract fun inject(appointmentListFragment: AppointmentListFragment)
}
