/*
 * Declares what the appointment-close component exposes to other code: the repository bound under
 * the @Repository qualifier and the cancel view-model factory, with bodies generated by Dagger.
 */
package com.elravia.telemed.components.appointment_close.presentation.di.compoment

import com.elravia.telemed.components.appointment_close.domain.repository.IAppointmentCloseRepository
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModelFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface AppointmentCloseComponentApi {

    @Repository
    fun provideAppointmentCloseRepository(): IAppointmentCloseRepository
    fun viewModelFactory(): AppointmentCancelViewModelFactory
}
