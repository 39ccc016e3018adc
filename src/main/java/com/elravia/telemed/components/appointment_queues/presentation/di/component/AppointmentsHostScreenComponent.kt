/*
 * Dagger component for the appointments host screen, in PerScreen scope with one view-model
 * module. It draws on three dependency APIs: the app component, the queues component and the push
 * component. Its companion holder keeps one instance, created under double-checked locking, and
 * returns the concrete type so that callers can use inject. Resetting it cascades down the chain:
 * this screen, then the queues component, then, through that component's own reset, the filters
 * component. The push component is reset as well.
 */
package com.elravia.telemed.components.appointment_queues.presentation.di.component

import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi
import com.elravia.telemed.components.appointment_queues.presentation.di.module.AppointmentsHostScreenViewModelModule
import com.elravia.telemed.components.appointment_queues.presentation.view.AppointmentsHostFragment
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen

import dagger.Component

@PerScreen
@Component(
        modules = [
            AppointmentsHostScreenViewModelModule::class
        ],
        dependencies = [
            AppComponentApi::class,
            AppointmentQueuesComponentApi::class,
            AppointmentPushComponentApi::class
        ])
abstract class AppointmentsHostScreenComponent
    : AppointmentsHostScreenComponentApi {

    companion object : BaseDaggerComponentHolder<AppointmentsHostScreenComponent>() {

        /**
         * The instance count rises on every call. After the first build, the passed-in dependency
         * APIs are ignored, so the caller must pass the same graph each time.
         */
        fun initAndGet(appComponentApi: AppComponentApi,
                       appointmentQueuesComponentApi: AppointmentQueuesComponentApi,
                       appointmentPushComponentApi: AppointmentPushComponentApi): AppointmentsHostScreenComponent {
            incrementInstancesCount()
            if (component == null) {
                synchronized(AppointmentsHostScreenComponent::class.java) {
                    if (component == null) {
                        component = DaggerAppointmentsHostScreenComponent.builder()
                                .appComponentApi(appComponentApi)
                                .appointmentQueuesComponentApi(appointmentQueuesComponentApi)
                                .appointmentPushComponentApi(appointmentPushComponentApi)
                                .build()
                    }
                }
            }
            return component!!
        }

        /**
         * Dependencies are reset before this component. AppointmentQueuesComponent.resetComponent
         * in turn resets the filters component.
         */
        override fun resetComponent() {
            AppointmentQueuesComponent.resetComponent()
            AppointmentPushComponent.resetComponent()
            super.resetComponent()
        }
    }

    // Populates the fragment's injected fields from this graph, including
    // AppointmentsHostScreenViewModelFactory.
    abstract fun inject(appointmentsHostFragment: AppointmentsHostFragment)
}
