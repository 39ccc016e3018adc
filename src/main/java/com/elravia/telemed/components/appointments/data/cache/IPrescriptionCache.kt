/*
 * Declares local prescription storage: a save ties rows to an appointment, a delete goes by
 * prescription id alone, and reads stream per appointment.
 */
package com.elravia.telemed.components.appointments.data.cache

import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import io.reactivex.Completable
import io.reactivex.Flowable

interface IPrescriptionCache {
    fun savePrescriptions(appointmentId: String, prescriptionApiModels: List<PrescriptionApiModel>): Completable

    fun deletePrescription(id: Int): Completable

    fun flowPrescriptions(appointmentId: String): Flowable<List<PrescriptionApiModel>>

}
