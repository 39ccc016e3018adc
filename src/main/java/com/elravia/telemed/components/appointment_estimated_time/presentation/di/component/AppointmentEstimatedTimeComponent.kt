/*
 * Dagger component for the estimated-time feature, built on the bindings exposed by the app-level
 * component and on the two feature modules. Its companion holds one shared instance, created on
 * the first request and returned as the narrower API interface.
 */
package com.elravia.telemed.components.appointment_estimated_time.presentation.di.component

import com.elravia.telemed.components.appointment_estimated_time.presentation.di.module.AppointmentEstimatedTimeModule
import com.elravia.telemed.components.appointment_estimated_time.presentation.di.module.AppointmentEstimatedTimeViewModelModule
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    dependencies = [(AppComponentApi::class)],
    modules = [(AppointmentEstimatedTimeModule::class), (AppointmentEstimatedTimeViewModelModule::class)]
)
abstract class AppointmentEstimatedTimeComponent : AppointmentEstimatedTimeComponentApi {

    companion object : BaseDaggerComponentHolder<AppointmentEstimatedTimeComponent>() {
        // Double-checked lazy creation of the shared component instance
        fun initAndGet(appComponentApi: AppComponentApi): AppointmentEstimatedTimeComponentApi {
            // Runs on every call, before the null check, so each request is counted even when the
            // component already exists.
            super.incrementInstancesCount()
            if (component == null) {
                synchronized(AppointmentEstimatedTimeComponent::class.java) {
                    // Checked again under the lock because another thread may have built the
                    // component between the first check and taking the lock.
                    if (component == null) {
                        component = DaggerAppointmentEstimatedTimeComponent.builder()
                            .appComponentApi(appComponentApi)
                            .build()
                    }
                }
            }
            return component!!
        }
    }
}
