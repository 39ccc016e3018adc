/*
 * Dependencies this feature component exposes to other components: the @Repository-qualified group
 * repository and the group list view model factory.
 */
package com.elravia.telemed.components.appointment_group.presentation.di.component

import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository
import com.elravia.telemed.components.appointment_group.presentation.view_model.AppointmentListGroupViewModelFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface AppointmentGroupComponentApi {

    @Repository
    fun groupAppointmentRepository(): IGroupAppointmentRepository

    fun provideViewModelFactory(): AppointmentListGroupViewModelFactory
}
