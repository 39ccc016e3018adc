/*
 * Exposes the enforced appointment repository, under the @Repository qualifier, to components that
 * depend on this feature.
 */
package com.elravia.telemed.components.appointment_enforced.presentation.di.component

import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface EnforcedAppointmentComponentApi {
    @Repository
    fun enforcedAppointmentRepository(): IEnforcedAppointmentRepository
}
