/*
 * Builds and holds one shared Dagger component for the appointment CRUD feature, wired from the
 * app and participant component APIs and the AppointmentCrudModule bindings; the companion holder
 * caches the built instance and tears it down together with the participant component.
 */
package com.elravia.telemed.components.appointment_crud.presentation.di.component

import com.elravia.telemed.components.appointment_crud.presentation.di.module.AppointmentCrudModule
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponent
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Component

@PerFeature
@Component(
    dependencies = [AppComponentApi::class, ParticipantComponentApi::class],
    modules = [AppointmentCrudModule::class]
)
abstract class AppointmentCrudComponent : AppointmentCrudComponentApi {

    companion object : BaseDaggerComponentHolder<AppointmentCrudComponent>() {

        fun initAndGet(
            appComponentApi: AppComponentApi,
            participantComponentApi: ParticipantComponentApi
        ): AppointmentCrudComponentApi {
            // Counted on every call, including calls that return the already built component.
            incrementInstancesCount()
            // Double-checked locking: the unlocked read serves the common case, and the re-read
            // inside the lock stops two threads from both building and storing a component.
            return component ?: synchronized(AppointmentCrudComponent::class.java) {
                component ?: DaggerAppointmentCrudComponent.builder()
                    .appComponentApi(appComponentApi)
                    .participantComponentApi(participantComponentApi)
                    .build()
                    .also { component = it }
            }
        }

        override fun resetComponent() {
            // The participant component is reset first, so it goes away together with this one.
            ParticipantComponent.resetComponent()
            super.resetComponent()
        }
    }
}
