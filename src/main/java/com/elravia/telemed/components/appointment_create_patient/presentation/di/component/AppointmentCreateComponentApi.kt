/*
 * Exposes the feature's repository and view-model factory from the component, so code holding only
 * this interface can reach them.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.di.component

import com.elravia.telemed.components.appointment_create_patient.domain.repository.ICreateAppointmentRepository
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.AppointmentCreateViewModelFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface AppointmentCreateComponentApi {
    /**
     * The Repository qualifier must match the one on the module's repository binding.
     */
    @Repository
    fun provideCreateAppointmentRepository(): ICreateAppointmentRepository

    fun provideViewModelFactory(): AppointmentCreateViewModelFactory
}
