/*
 * Exposes the upcoming appointment repository, under the Repository qualifier, to components that
 * depend on this one.
 */
package com.elravia.telemed.components.appointment_upcoming.presentation.di.component

import com.elravia.telemed.components.appointment_upcoming.domain.repository.IUpcomingAppointmentRepository
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface UpcomingAppointmentComponentApi {
    @Repository
    fun upcomingAppointmentRepository(): IUpcomingAppointmentRepository
}
