/*
 * Builds and holds one feature-scoped Dagger graph for upcoming appointments, fed by the app,
 * participant and appointment push component APIs. Callers get it through initAndGet, which calls
 * incrementInstancesCount each time and builds the graph only if none is held. resetComponent
 * resets the participant and push components before the holder's own reset.
 */
package com.elravia.telemed.components.appointment_upcoming.presentation.di.component

import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi
import com.elravia.telemed.components.appointment_upcoming.presentation.di.module.UpcomingAppointmentModule
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponent
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(dependencies = [AppComponentApi::class, ParticipantComponentApi::class, AppointmentPushComponentApi::class], modules = [UpcomingAppointmentModule::class])
abstract class UpcomingAppointmentComponent : UpcomingAppointmentComponentApi {
    companion object : BaseDaggerComponentHolder<UpcomingAppointmentComponent>() {
        fun initAndGet(appComponentApi: AppComponentApi,
                       participantComponentApi: ParticipantComponentApi,
                       appointmentPushComponentApi: AppointmentPushComponentApi): UpcomingAppointmentComponentApi {
            // The counter is incremented on every call, even when an already built graph is
            // returned.
            incrementInstancesCount()
            // The outer check skips the lock once a graph exists. The inner check stops a second
            // thread that also passed the outer check from building a second graph.
            if (component == null) {
                synchronized(UpcomingAppointmentComponent::class.java) {
                    if (component == null) {
                        component = DaggerUpcomingAppointmentComponent.builder()
                                .appComponentApi(appComponentApi)
                                .participantComponentApi(participantComponentApi)
                                .appointmentPushComponentApi(appointmentPushComponentApi)
                                .build()
                    }
                }
            }
            // The block above leaves component set, so the assertion holds on this path.
            return component!!
        }

        override fun resetComponent() {
            // The dependency components are reset first, and this holder's own graph is reset last
            // by super.
            ParticipantComponent.resetComponent()
            AppointmentPushComponent.resetComponent()
            super.resetComponent()
        }
    }
}
