/*
 * Declares the prescription operations for one appointment. It can read a combined info model, and
 * it can create, update or delete a single prescription. Creation yields the new record's id as a
 * Long; update and delete only signal completion or error.
 */
package com.elravia.telemed.components.appointment_details.data.source.prescriptions

import com.elravia.telemed.components.appointment_details.presentation.model.PrescriptionModel
import com.elravia.telemed.components.appointment_details.presentation.model.PrescriptionsInfoModel

import io.reactivex.Completable
import io.reactivex.Single

interface IPrescriptionApi {
    fun getPrescriptionsInfo(appointmentId: String): Single<PrescriptionsInfoModel>

    fun createPrescription(
        appointmentId: String,
        prescription: PrescriptionModel
    ): Single<Long>

    fun updatePrescription(
        appointmentId: String,
        prescription: PrescriptionModel
    ): Completable

    fun deletePrescription(
        appointmentId: String,
        prescription: PrescriptionModel
    ): Completable
}
