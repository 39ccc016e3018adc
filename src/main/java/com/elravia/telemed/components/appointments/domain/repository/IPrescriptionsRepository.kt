/*
 * Declares prescription storage per appointment. A Flowable streams the appointment's
 * prescriptions, create returns the resulting Prescription, and update and delete only signal
 * completion, with delete taking an integer id rather than a whole object.
 */
package com.elravia.telemed.components.appointments.domain.repository

import com.elravia.telemed.components.appointments.domain.model.Prescription

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IPrescriptionsRepository {
    fun flowPrescriptions(appointmentId : String) : Flowable<List<Prescription>>
    fun updatePrescription(appointmentId : String ,prescription: Prescription) : Completable
    fun createPrescription(appointmentId : String,prescription: Prescription) : Single<Prescription>
    fun deletePrescription(appointmentId: String, prescriptionId: Int):Completable
}
