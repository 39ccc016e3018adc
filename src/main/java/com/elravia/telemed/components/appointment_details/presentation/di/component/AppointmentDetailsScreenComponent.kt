/*
 * Builds and caches a screen-scoped Dagger component that injects AppointmentDetailsFragment, and
 * it depends on the feature component's exposed API as well as the app and list APIs. The
 * initAndGet method counts each call and builds the component under a lock only when none is
 * cached. Because of this, the feature component has to be obtained first and then passed in. A
 * reset here also resets the list and feature components.
 */
package com.elravia.telemed.components.appointment_details.presentation.di.component

import com.elravia.telemed.components.appointment_details.presentation.di.module.AppointmentDetailsScreenViewModelModule
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentDetailsFragment
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponent
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen
import dagger.Component

/**
 * PerScreen bindings from the view model module live as long as this cached instance.
 */
@PerScreen 
@Component(
    dependencies = [AppComponentApi::class,
                    AppointmentListComponentApi::class,
                    AppointmentDetailsComponentApi::class],
    modules = [AppointmentDetailsScreenViewModelModule::class]
)
abstract class AppointmentDetailsScreenComponent : AppointmentDetailsScreenComponentApi {
    abstract fun inject(fragment: AppointmentDetailsFragment)
    
    companion object : BaseDaggerComponentHolder<AppointmentDetailsScreenComponent>() {
        
        fun initAndGet(appComponentApi: AppComponentApi,
                       appointmentListComponentApi: AppointmentListComponentApi,
                       appointmentDetailsComponentApi: AppointmentDetailsComponentApi): AppointmentDetailsScreenComponent {
            // The count increases on every call, including calls that return the cached component.
            super.incrementInstancesCount()
            if (component == null) {
                synchronized(AppointmentDetailsScreenComponent::class.java) {
                    if (component == null) {
                        component = DaggerAppointmentDetailsScreenComponent.builder()
                            .appComponentApi(appComponentApi)
                            .appointmentListComponentApi(appointmentListComponentApi)
                            .appointmentDetailsComponentApi(appointmentDetailsComponentApi)
                            .build()
                    }
                }
            }
            // Unlike the feature component, this returns the concrete type, so callers can reach
            // inject directly.
            return component!!
        }

        // The feature and list components are reset along with this one, so the next feature-level
        // initAndGet builds new instances.
        override fun resetComponent() {
            AppointmentListComponent.resetComponent()
            AppointmentDetailsComponent.resetComponent()
            super.resetComponent()
        }
        
    }
}
