/*
 * Builds the domain CreateAppointmentInput from the presentation CreateAppointmentInputModel. Only
 * this reverse direction works, because map always throws.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.mapper

import com.elravia.telemed.components.appointment_create_patient.domain.model.CreateAppointmentInput
import com.elravia.telemed.components.appointment_create_patient.presentation.model.CreateAppointmentInputModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class UnscheduledAppointmentInputModelMapper @Inject constructor() :
    BaseMapper<CreateAppointmentInput, CreateAppointmentInputModel>() {

    override fun map(from: CreateAppointmentInput): Nothing {
        throw IllegalStateException("operation not supported")
    }

    /**
     * The arguments are passed by position: contractId first, then the allowedConversationTypes
     * list.
     */
    override fun reverse(to: CreateAppointmentInputModel): CreateAppointmentInput {
        return CreateAppointmentInput(to.contractId, to.allowedConversationTypes)
    }
}
