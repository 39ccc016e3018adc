/*
 * Sends prescription create, update and delete calls to IPrescriptionsApi and returns the API's
 * Single without changing it. The cache-side operations throw IllegalStateException when called.
 * Saving, deleting and observing local copies therefore have to go through the local store.
 */
package com.elravia.telemed.components.appointments.data.source.prescription

import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import com.elravia.telemed.components.appointments.data.network.prescription.IPrescriptionsApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Single

import javax.inject.Inject

class RemotePrescriptionsDataStore @Inject
constructor(@Api
            private val prescriptionsApi: IPrescriptionsApi) : IPrescriptionsDataStore {


    // The returned model is the one the API emits, so any server-assigned fields come from the
    // response and not from the argument.
    override fun createPrescription(appointmentId: String, prescriptionApiModel: PrescriptionApiModel): Single<PrescriptionApiModel> {
        return prescriptionsApi.createPrescription(appointmentId, prescriptionApiModel)
    }

    override fun updatePrescription(appointmentId: String, prescriptionApiModel: PrescriptionApiModel): Single<PrescriptionApiModel> {
        return prescriptionsApi.updatePrescription(appointmentId, prescriptionApiModel)
    }

    // The Int emitted is whatever the API's deletePrescription returns. No local copy is removed
    // here, which is the job of deleteLocalPrescription on the local store.
    override fun deletePrescription(appointmentId: String, prescriptionId: Int): Single<Int> {
        return prescriptionsApi.deletePrescription(appointmentId, prescriptionId)
    }

    // Nothing as the return type means that calls to this method can never produce a Completable.
    override fun saveLocalPrescriptions(appointmentId: String, prescriptionApiModels: List<PrescriptionApiModel>): Nothing {
        throw IllegalStateException("Operation is not supported")
    }

    override fun deleteLocalPrescription(id: Int): Nothing {
        throw IllegalStateException("Operation is not supported")
    }

    override fun flowPrescriptions(appointmentId: String): Nothing {
        throw IllegalStateException("Operation is not supported")
    }
}
