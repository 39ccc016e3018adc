/*
 * Dagger component for the appointment group feature, built from the app and appointment list
 * component APIs plus the two feature modules. Its companion holds one shared instance: initAndGet
 * builds it on the first call and returns the stored one on later calls.
 */
package com.elravia.telemed.components.appointment_group.presentation.di.component

import com.elravia.telemed.components.appointment_group.presentation.di.module.AppointmentGroupModule
import com.elravia.telemed.components.appointment_group.presentation.di.module.AppointmentListGroupModelModule
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
        dependencies = [AppComponentApi::class,
            AppointmentListComponentApi::class],
        modules = [AppointmentGroupModule::class,
            AppointmentListGroupModelModule::class])
abstract class AppointmentGroupComponent : AppointmentGroupComponentApi {

    companion object : BaseDaggerComponentHolder<AppointmentGroupComponent>() {

        fun initAndGet(
                appComponentApi: AppComponentApi,
                appointmentListComponentApi: AppointmentListComponentApi
        ): AppointmentGroupComponentApi {

            // The holder's instance count goes up on every call, even when an already built
            // component is returned.
            super.incrementInstancesCount()
            // Double-checked creation: the unlocked read is the fast path, and the second read
            // inside the lock keeps two racing threads from each building a component.
            return component
                    ?: synchronized(AppointmentGroupComponent::class.java) {
                component ?: DaggerAppointmentGroupComponent.builder()
                        .appComponentApi(
                                appComponentApi
                        )
                        .appointmentListComponentApi(
                                appointmentListComponentApi
                        )
                        .build()
                        .also { component = it }
            }
        }
    }
}
