/*
 * Supports only the domain-to-API direction, used to build the request body when an appointment is
 * created.
 */
package com.elravia.telemed.components.appointment_create_patient.data.mapper

import com.elravia.telemed.components.appointment_create_patient.data.model.CreateAppointmentInputApiModel
import com.elravia.telemed.components.appointment_create_patient.domain.model.CreateAppointmentInput
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class CreateAppointmentInputApiModelMapper @Inject constructor() :
    BaseMapper<CreateAppointmentInputApiModel, CreateAppointmentInput>() {

    /**
     * The API-to-domain direction always throws, so this mapper can only be used through reverse.
     */
    override fun map(from: CreateAppointmentInputApiModel): Nothing {
        throw IllegalStateException("operation not supported")
    }

    override fun reverse(to: CreateAppointmentInput): CreateAppointmentInputApiModel {
        // The contractId and allowedConversationTypes values are passed through unchanged.
        return CreateAppointmentInputApiModel(to.contractId, to.allowedConversationTypes)
    }
}
