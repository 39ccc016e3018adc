/*
 * Declares the prescription operations for one appointment, each returning an RxJava Single:
 * create and update give back a prescription model, and delete yields an integer.
 */
package com.elravia.telemed.components.appointments.data.network.prescription

import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel

import io.reactivex.Single

interface IPrescriptionsApi {
    fun createPrescription(appointmentId: String, prescriptionApiModel: PrescriptionApiModel): Single<PrescriptionApiModel>
    fun updatePrescription(appointmentId: String, prescriptionApiModel: PrescriptionApiModel): Single<PrescriptionApiModel>
    fun deletePrescription(appointmentId: String, prescriptionId: Int): Single<Int>
}
