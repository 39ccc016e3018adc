/*
 * Builds the presentation PrescriptionsInfoModel straight from the data-layer
 * PrescriptionsInfoApiModel, with no domain model in between. Each API prescription becomes one
 * PrescriptionModel with its drug reduced to a DrugModel, while conversation statuses, appointment
 * status and the permissions map pass through unchanged.
 */
package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.data.model.PrescriptionsInfoApiModel
import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel
import com.elravia.telemed.components.appointment_details.presentation.model.PrescriptionModel
import com.elravia.telemed.components.appointment_details.presentation.model.PrescriptionsInfoModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

class PrescriptionInfoModelMapper :
    BaseMapper<PrescriptionsInfoApiModel, PrescriptionsInfoModel>() {

    override fun map(from: PrescriptionsInfoApiModel): PrescriptionsInfoModel {
        // The result is built with named arguments, so reordering the model's parameters will not
        // misplace values here, unlike the positional mappers.
        return PrescriptionsInfoModel(
            prescriptions = from.prescriptions.map {
                // List order and size are kept, so three API prescriptions give three models in
                // the same order and an empty list gives an empty one; only the drug's id and
                // title are carried into DrugModel.
                PrescriptionModel(
                    id = it.id,
                    drugModel = DrugModel(id = it.drugApiModel.id, title = it.drugApiModel.title),
                    dose = it.dose,
                    medicationFrequency = it.medicationFrequency,
                    frequency = it.frequency,
                    frequencyUnit = it.frequencyUnit,
                    duration = it.duration,
                    durationUnit = it.durationUnit,
                    comment = it.comment,
                    status = it.status
                )
            },
            conversationsStatuses = from.conversationsStatuses,
            appointmentStatus = from.appointmentStatus,
            permissionsMap = from.permissionsMap
        )
    }

    override fun reverse(to: PrescriptionsInfoModel): Nothing {
        throw IllegalStateException("reverse(to: PrescriptionsInfoModel)")
    }
}
