/*
 * Builds the prescriptions model for appointment details from a cached relation. Prescription
 * entities go through the injected PrescriptionEntityMapper, and the conversation and appointment
 * statuses are passed through unchanged. The permission list is reduced to the create, read,
 * update and delete flags for prescriptions.
 */
package com.elravia.telemed.components.appointment_details.data.cache.mapper

import com.elravia.telemed.components.appointment_details.data.cache.relation_model.PrescriptionsInfoRelation
import com.elravia.telemed.components.appointment_details.data.model.PrescriptionsInfoApiModel
import com.elravia.telemed.components.appointments.data.cache.mapper.PrescriptionEntityMapper
import com.elravia.telemed.components.appointments.data.model.PermissionsMap
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class PrescriptionsInfoRelationMapper @Inject constructor(
        private val prescriptionEntityMapper: PrescriptionEntityMapper) : BaseMapper<PrescriptionsInfoRelation, PrescriptionsInfoApiModel>() {

    override fun map(from: PrescriptionsInfoRelation): PrescriptionsInfoApiModel {
        return PrescriptionsInfoApiModel(
                prescriptions = prescriptionEntityMapper.map(from.prescriptionsEntities),
                conversationsStatuses = from.conversationsStatuses,
                appointmentStatus = from.status,
                // resource code 13 holds the prescription permissions
                permissionsMap = from.permissionList.find {
                    // find keeps the first entry whose code matches. If the list is empty or holds
                    // no prescriptions entry, every flag falls back to false; for example, a list
                    // with only a summary entry yields a map that denies all four actions.
                    it.resourceCode == ResourceCode.APPOINTMENTS_PRESCRIPTIONS
                }?.let {
                    PermissionsMap(
                            canCreate = it.create,
                            canRead = it.read,
                            canUpdate = it.update,
                            canDelete = it.delete
                    )
                } ?: PermissionsMap(false, false, false, false)
        )
    }

    /**
     * The return type is Nothing, so every call ends in an IllegalStateException and the mapping
     * runs one way only.
     */
    override fun reverse(to: PrescriptionsInfoApiModel): Nothing {
        throw IllegalStateException("reverse(to: PrescriptionsInfoApiModel)")
    }
}
