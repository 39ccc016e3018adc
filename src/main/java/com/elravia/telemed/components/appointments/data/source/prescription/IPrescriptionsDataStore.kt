/*
 * Declares one contract for the local and remote prescription stores. The first three methods
 * create, update or delete a prescription for an appointment and return the server result. The
 * last three save, remove by id and observe cached prescriptions. Each implementation here
 * supports only one of the two groups.
 */
package com.elravia.telemed.components.appointments.data.source.prescription

import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IPrescriptionsDataStore {

    fun createPrescription(appointmentId: String, prescriptionApiModel: PrescriptionApiModel): Single<PrescriptionApiModel>

    fun updatePrescription(appointmentId: String, prescriptionApiModel: PrescriptionApiModel): Single<PrescriptionApiModel>

    fun deletePrescription(appointmentId: String, prescriptionId: Int): Single<Int>

    fun saveLocalPrescriptions(appointmentId: String, prescriptionApiModels: List<PrescriptionApiModel>): Completable

    fun deleteLocalPrescription(id: Int): Completable

    fun flowPrescriptions(appointmentId: String): Flowable<List<PrescriptionApiModel>>
}
