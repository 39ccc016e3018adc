/*
 * Builds an update-prescription input that deletes a prescription by setting its status to
 * DELETED, and it sets only the two ids and the status.
 */
package com.elravia.telemed.components.appointments.data.mapper.prescription

import com.elravia.telemed.apollo.type.PrescriptionStatus
import com.elravia.telemed.apollo.type.UpdatePrescriptionInput
import io.reactivex.functions.Function

class DeletePrescriptionInputMapper : Function<Pair<String, Int>, UpdatePrescriptionInput> {

    /**
     * first is the appointment id and second is the prescription id.
     */
    override fun apply(t: Pair<String, Int>): UpdatePrescriptionInput {
        return UpdatePrescriptionInput.builder()
            .appointmentId(t.first)
            .prescriptionId(t.second)
            .status(PrescriptionStatus.DELETED)
            .build()

    }
}
