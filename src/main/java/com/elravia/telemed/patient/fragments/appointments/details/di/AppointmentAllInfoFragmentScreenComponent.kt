/*
 * Defines a PerScreen Dagger component for the appointment all-info screen. It depends on
 * AppComponentApi and AppointmentDetailsComponentApi and installs AppointmentAllInfoModule. The
 * companion holder keeps one built instance, counts every initAndGet call, and resets the details
 * component along with its own.
 */
package com.elravia.telemed.patient.fragments.appointments.details.di

import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen
import com.elravia.telemed.patient.fragments.appointments.details.di.module.AppointmentAllInfoModule

import dagger.Component

@Component(
    dependencies = [AppComponentApi::class, AppointmentDetailsComponentApi::class],
    modules = [AppointmentAllInfoModule::class]
)
@PerScreen
abstract class AppointmentAllInfoFragmentScreenComponent : AppointmentAllInfoFragmentScreenComponentApi {
    companion object : BaseDaggerComponentHolder<AppointmentAllInfoFragmentScreenComponent>() {
        fun initAndGet(
            appComponentApi: AppComponentApi,
            appointmentDetailsComponentApi: AppointmentDetailsComponentApi,
        ): AppointmentAllInfoFragmentScreenComponentApi {
            // The count goes up on every call, including calls that return the cached component.
            super.incrementInstancesCount()

            // This is double-checked locking. The outer check avoids taking the lock once the
            // component is built. The inner check stops a thread that waited on the lock from
            // building a second instance. Once the component exists, the arguments are ignored.
            if (component == null) {
                synchronized(AppointmentAllInfoFragmentScreenComponent::class.java) {
                    if (component == null) {
                        component = DaggerAppointmentAllInfoFragmentScreenComponent.builder()
                            .appComponentApi(appComponentApi)
                            .appointmentDetailsComponentApi(appointmentDetailsComponentApi)
                            .build()
                    }
                }
            }

            // component is non-null here because the branch above assigns it whenever it was null.
            return component!!
        }

        override fun resetComponent() {
            // The AppointmentDetailsComponent holder is reset first and this holder's own instance
            // afterwards. The next initAndGet then receives the details API from its caller again.
            AppointmentDetailsComponent.resetComponent()
            super.resetComponent()
        }
    }
}
