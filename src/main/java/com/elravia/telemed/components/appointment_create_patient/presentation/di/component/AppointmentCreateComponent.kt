/*
 * Dagger component for the appointment-creation feature, built on top of the app-wide component
 * and holding the feature's modules under the PerFeature scope. Callers get it through the
 * companion holder, which shares one built instance among callers. They then inject the creation
 * fragment or the out-of-hours dialog.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.di.component

import com.elravia.telemed.components.appointment_create_patient.presentation.di.module.AppointmentCreateModule
import com.elravia.telemed.components.appointment_create_patient.presentation.di.module.AppointmentCreateViewModelModule
import com.elravia.telemed.components.appointment_create_patient.presentation.view.AppointmentCreateFragment
import com.elravia.telemed.components.appointment_create_patient.presentation.view.dialog.ServiceOutOfHoursDialog
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    dependencies = [AppComponentApi::class],
    modules = [AppointmentCreateModule::class,
        AppointmentCreateViewModelModule::class]
)
abstract class AppointmentCreateComponent : AppointmentCreateComponentApi {
    companion object :
        BaseDaggerComponentHolder<AppointmentCreateComponent>() {
        /**
         * Counts every call, even when the component already exists. It then builds lazily with
         * double-checked locking on the class object, so concurrent first calls build only one
         * instance.
         */
        fun initAndGet(appComponentApi: AppComponentApi): AppointmentCreateComponentApi {
            incrementInstancesCount()
            if (component == null) {
                synchronized(
                    AppointmentCreateComponent::class.java
                ) {
                    if (component == null) {
                        component = DaggerAppointmentCreateComponent.builder()
                            .appComponentApi(appComponentApi)
                            .build()
                    }
                }
            }
            // Non-null here because the block above assigns it whenever it was null.
            return component!!
        }
    }

    abstract fun inject(createFragment: AppointmentCreateFragment)

    abstract fun inject(serviceOutOfHoursDialog: ServiceOutOfHoursDialog)
}
