/*
 * Builds one feature-scoped Dagger graph from four dependency APIs (app-level, appointment group,
 * appointment details and appointment push) and caches it in the holder's shared component field.
 * Callers go through initAndGet, which counts the request and builds the graph only when none is
 * cached. resetComponent clears the three appointment dependency holders and then this holder, so
 * the graph is rebuilt on the next initAndGet.
 */
package com.elravia.telemed.components.patient.appointment_group.di.component

import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponentApi
import com.elravia.telemed.components.appointment_group.presentation.di.component.AppointmentGroupComponent
import com.elravia.telemed.components.appointment_group.presentation.di.component.AppointmentGroupComponentApi
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.patient.appointment_group.di.module.PatientAppointmentGroupViewModelModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    dependencies = [
        AppComponentApi::class,
        AppointmentGroupComponentApi::class,
        AppointmentDetailsComponentApi::class,
        AppointmentPushComponentApi::class
    ],
    modules = [PatientAppointmentGroupViewModelModule::class]
)
abstract class PatientAppointmentGroupComponent : PatientAppointmentGroupComponentApi {

    companion object : BaseDaggerComponentHolder<PatientAppointmentGroupComponent>() {

        fun initAndGet(
            appComponentApi: AppComponentApi,
            appointmentGroupComponentApi: AppointmentGroupComponentApi,
            appointmentDetailsComponentApi: AppointmentDetailsComponentApi,
            appointmentPushComponentApi: AppointmentPushComponentApi
        ): PatientAppointmentGroupComponentApi {
            // The count rises on every call, including calls that reuse an already built graph.
            super.incrementInstancesCount()

            // Double-checked locking: the outer check skips the lock once the graph exists, and
            // the inner check stops a second thread that also saw null from building a duplicate
            // graph.
            if (component == null) {
                synchronized(PatientAppointmentGroupComponent::class.java) {
                    if (component == null) {
                        component =
                            DaggerPatientAppointmentGroupComponent.builder()
                                .appComponentApi(appComponentApi)
                                .appointmentGroupComponentApi(appointmentGroupComponentApi)
                                .appointmentDetailsComponentApi(appointmentDetailsComponentApi)
                                .appointmentPushComponentApi(appointmentPushComponentApi)
                                .build()
                    }
                }
            }
            // The block above assigns component whenever it was missing, so the non-null assertion
            // is reached with a built graph.
            return component!!
        }

        /**
         * The dependency holders are reset before this one; the app-level dependency is not reset
         * here.
         */
        override fun resetComponent() {
            AppointmentGroupComponent.resetComponent()
            AppointmentDetailsComponent.resetComponent()
            AppointmentPushComponent.resetComponent()
            super.resetComponent()
        }
    }

}
