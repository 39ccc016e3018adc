/*
 * Builds the per-feature Dagger graph for appointment fetching from the app, participant and push
 * component APIs, and keeps one shared instance in the companion holder. Callers obtain the graph
 * through initAndGet, which counts each call and builds the graph only when none is held yet.
 * resetComponent resets the two dependency components before the holder's own reset.
 */
package com.elravia.telemed.components.appointment_fetching.presentation.di.component

import com.elravia.telemed.components.appointment_fetching.presentation.di.module.AppointmentFetchingModule
import com.elravia.telemed.components.appointment_fetching.presentation.di.module.AppointmentFetchingViewModelModule
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponent
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(modules = [AppointmentFetchingModule::class, AppointmentFetchingViewModelModule::class],
        dependencies = [AppComponentApi::class, ParticipantComponentApi::class, AppointmentPushComponentApi::class])
abstract class AppointmentFetchingComponent : AppointmentFetchingComponentApi {

    companion object : BaseDaggerComponentHolder<AppointmentFetchingComponent>() {

        /**
         * The participant and push components are reset before delegating to the holder, so they
         * are reset along with this component rather than left in place.
         */
        override fun resetComponent() {
            ParticipantComponent.resetComponent()
            AppointmentPushComponent.resetComponent()
            super.resetComponent()
        }

        fun initAndGet(appComponentApi: AppComponentApi,
                       participantComponentApi: ParticipantComponentApi,
                       appointmentPushComponentApi: AppointmentPushComponentApi): AppointmentFetchingComponentApi {
            // The count rises on every call, including calls that find the graph already built.
            incrementInstancesCount()
            // Double-checked locking: the outer check skips the lock once a graph exists, and the
            // inner check stops two threads that both saw null from each building a graph.
            if (component == null) {
                synchronized(AppointmentFetchingComponent::class.java) {
                    if (component == null) {
                        component = DaggerAppointmentFetchingComponent.builder()
                                .appComponentApi(appComponentApi)
                                .participantComponentApi(participantComponentApi)
                                .appointmentPushComponentApi(appointmentPushComponentApi)
                                .build()
                    }
                }
            }

            // Not null here, because the block above assigned the graph whenever it found none.
            return component!!
        }
    }

}
