/*
 * Dagger component for the appointment push feature. It combines five upstream component APIs with
 * the push and view-model modules. The companion keeps a single shared instance: initAndGet builds
 * it on first use and returns it afterwards. resetComponent clears the upstream holders before its
 * own.
 */
package com.elravia.telemed.components.appointment_push.presentation.di.component

import com.elravia.telemed.components.appointment_crud.presentation.di.component.AppointmentCrudComponent
import com.elravia.telemed.components.appointment_crud.presentation.di.component.AppointmentCrudComponentApi
import com.elravia.telemed.components.appointment_push.presentation.di.module.AppointmentPushModule
import com.elravia.telemed.components.appointment_push.presentation.di.module.AppointmentPushViewModelModule
import com.elravia.telemed.components.appointment_push.presentation.notification.AppointmentUpdateHandler
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponent
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponent
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

/**
 * PerFeature scope: scoped bindings live as long as this one component instance.
 */
@PerFeature
@Component(dependencies = [AppComponentApi::class,
    ParticipantComponentApi::class,
    AppointmentFiltersComponentApi::class,
    AppointmentQueuesComponentApi::class,
    AppointmentCrudComponentApi::class],
        modules = [AppointmentPushModule::class,
            AppointmentPushViewModelModule::class])
abstract class AppointmentPushComponent : AppointmentPushComponentApi {

    /**
     * Field injection for AppointmentUpdateHandler. It is reachable only through the concrete
     * type, not the Api that initAndGet returns.
     */
    abstract fun inject(appointmentUpdateHandler: AppointmentUpdateHandler)

    companion object : BaseDaggerComponentHolder<AppointmentPushComponent>() {

        // Once a component exists, the arguments are ignored and the existing instance is
        // returned. Callers get only the AppointmentPushComponentApi view.
        fun initAndGet(appComponentApi: AppComponentApi,
                       participantComponentApi: ParticipantComponentApi,
                       appointmentFiltersComponentApi: AppointmentFiltersComponentApi,
                       appointmentQueuesComponentApi: AppointmentQueuesComponentApi,
                       appointmentCrudComponentApi: AppointmentCrudComponentApi): AppointmentPushComponentApi {
            // Counted on every call, even when no new component is built.
            super.incrementInstancesCount()
            // Checked outside the lock to skip synchronization on later calls. It is checked again
            // inside, so two threads racing on the first call build only one instance.
            if (component == null) {
                synchronized(AppointmentPushComponent::class.java) {
                    if (component == null) {
                        // All five dependencies are set because the component declares each one,
                        // and Kotlin's non-null parameters mean none is missing.
                        component = DaggerAppointmentPushComponent.builder()
                                .appComponentApi(appComponentApi)
                                .participantComponentApi(participantComponentApi)
                                .appointmentFiltersComponentApi(appointmentFiltersComponentApi)
                                .appointmentQueuesComponentApi(appointmentQueuesComponentApi)
                                .appointmentCrudComponentApi(appointmentCrudComponentApi)
                                .build()

                    }
                }
            }
            // Non-null here because the block above assigned it if it was empty.
            return component!!
        }

        // Resets the four upstream holders: participant, filters, queues and crud. The API
        // component is not reset.
        override fun resetComponent() {
            ParticipantComponent.resetComponent()
            AppointmentFiltersComponent.resetComponent()
            AppointmentQueuesComponent.resetComponent()
            AppointmentCrudComponent.resetComponent()
            // The holder's own reset runs last, after the dependencies have been reset.
            super.resetComponent()
        }
    }
}
