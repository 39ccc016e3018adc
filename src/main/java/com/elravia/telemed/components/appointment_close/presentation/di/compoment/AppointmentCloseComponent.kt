/*
 * Builds the appointment-close Dagger component once from the app-level and appointment-push
 * component APIs, and hands it out as AppointmentCloseComponentApi. Every initAndGet call is
 * counted through the base holder, even when it reuses a component already built. Resetting also
 * resets the push component before clearing this one.
 */
package com.elravia.telemed.components.appointment_close.presentation.di.compoment

import com.elravia.telemed.components.appointment_close.presentation.di.module.AppointmentCloseModule
import com.elravia.telemed.components.appointment_close.presentation.di.module.AppointmentCloseViewModelModule
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Component

@PerFeature
@Component(
    dependencies = [AppComponentApi::class, AppointmentPushComponentApi::class],
    modules = [AppointmentCloseModule::class, AppointmentCloseViewModelModule::class]
)
abstract class AppointmentCloseComponent : AppointmentCloseComponentApi {

    companion object : BaseDaggerComponentHolder<AppointmentCloseComponent>() {

        fun initAndGet(
            appComponentApi: AppComponentApi,
            appointmentPushComponentApi: AppointmentPushComponentApi
        ): AppointmentCloseComponentApi {

            // Runs before the null check, so callers that reuse an existing component are counted
            // too.
            incrementInstancesCount()

            // Double-checked creation: the outer check skips the lock once a component exists, and
            // the inner check stops a thread that waited on the lock from building a second one.
            if (component == null) {
                synchronized(AppointmentCloseComponent::class.java) {
                    if (component == null) {
                        component =
                            DaggerAppointmentCloseComponent.builder().appComponentApi(appComponentApi)
                                .appointmentPushComponentApi(appointmentPushComponentApi)
                                .build()
                    }
                }
            }
            return component!!
        }

        override fun resetComponent() {
            // The push component is reset first, and then this one is cleared through the base
            // holder.
            AppointmentPushComponent.resetComponent()
            super.resetComponent()
        }
    }
}
