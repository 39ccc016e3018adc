/*
 * Holds one shared Dagger component for service configuration updates, built from the app,
 * appointment list and upcoming appointment component APIs. initAndGet builds it lazily under a
 * class-level lock. resetComponent also resets the two appointment holders it depends on.
 */
package com.elravia.telemed.components.service_update.presentation.di.component

import com.elravia.telemed.components.appointment_upcoming.presentation.di.component.UpcomingAppointmentComponent
import com.elravia.telemed.components.appointment_upcoming.presentation.di.component.UpcomingAppointmentComponentApi
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponent
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.service_update.presentation.di.module.ServiceUpdateModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    dependencies = [
        AppComponentApi::class,
        AppointmentListComponentApi::class,
        UpcomingAppointmentComponentApi::class
    ],
    modules = [ServiceUpdateModule::class]
)
internal abstract class ServiceUpdateComponent : ServiceUpdateComponentApi {

    companion object : BaseDaggerComponentHolder<ServiceUpdateComponent>() {

        fun initAndGet(
            appComponentApi: AppComponentApi,
            appointmentListComponentApi: AppointmentListComponentApi,
            upcomingAppointmentComponentApi: UpcomingAppointmentComponentApi
        ): ServiceUpdateComponentApi {
            // The count goes up on every call, including calls that return an existing component.
            super.incrementInstancesCount()
            // This is a double-checked lock. The outer check avoids locking once the component
            // exists, and the inner check under the lock stops two threads from building it twice.
            if (component == null) {
                synchronized(ServiceUpdateComponent::class.java) {
                    if (component == null) {
                        // The dependency APIs passed in are used only when the component is first
                        // built. Later calls ignore their arguments.
                        component = DaggerServiceUpdateComponent.builder()
                            .appComponentApi(appComponentApi)
                            .appointmentListComponentApi(appointmentListComponentApi)
                            .upcomingAppointmentComponentApi(upcomingAppointmentComponentApi)
                            .build()
                    }
                }
            }
            // This `!!` is safe to rely on because the field is always set by this point.
            return component!!
        }


        /**
         * The appointment list and upcoming appointment holders are reset before this holder's own
         * reset is run.
         */
        override fun resetComponent() {
            AppointmentListComponent.resetComponent()
            UpcomingAppointmentComponent.resetComponent()
            super.resetComponent()
        }
    }
}
