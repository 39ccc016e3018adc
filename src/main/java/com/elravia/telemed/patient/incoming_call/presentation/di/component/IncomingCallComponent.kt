/*
 * Builds the incoming call feature graph at most once and hands it out as
 * IncomingCallComponentApi. The graph depends on the app graph and on the patient appointment
 * group graph, which is obtained through PatientFeatureProxyInjector. The graph is kept in the
 * holder's shared component field, so every call returns the same instance until resetComponent
 * clears it.
 */
package com.elravia.telemed.patient.incoming_call.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.patient.appointment_group.di.component.PatientAppointmentGroupComponent
import com.elravia.telemed.components.patient.appointment_group.di.component.PatientAppointmentGroupComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import com.elravia.telemed.patient.di.PatientFeatureProxyInjector
import com.elravia.telemed.patient.incoming_call.presentation.di.module.IncomingCallModule
import com.elravia.telemed.patient.incoming_call.presentation.view.IncomingCallActivity
import dagger.Component

@PerFeature
@Component(
    dependencies = [AppComponentApi::class, PatientAppointmentGroupComponentApi::class],
    modules = [IncomingCallModule::class]
)
abstract class IncomingCallComponent : IncomingCallComponentApi {
    abstract fun inject(incomingCallActivity: IncomingCallActivity)

    companion object : BaseDaggerComponentHolder<IncomingCallComponent>() {

        // Only the first call's appComponentApi is used, because later calls return the graph that
        // is already built.
        fun initAndGet(appComponentApi: AppComponentApi): IncomingCallComponentApi {
            incrementInstancesCount()
            // This outer check skips the lock once the graph exists, and the inner check under the
            // lock stops two threads that both saw null from building two graphs.
            if (component == null) {
                synchronized(IncomingCallComponent::class.java) {
                    if (component == null) {
                        component = DaggerIncomingCallComponent.builder()
                            .appComponentApi(appComponentApi)
                            .patientAppointmentGroupComponentApi(PatientFeatureProxyInjector.initPatientAppointmentGroupComponent())
                            .build()
                    }
                }
            }
            return component!!
        }

        // The appointment group component this graph depends on is reset first, and then the
        // holder's own reset runs.
        override fun resetComponent() {
            PatientAppointmentGroupComponent.resetComponent()
            super.resetComponent()
        }
    }
}
