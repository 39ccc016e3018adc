/*
 * Backs the prescription store with IPrescriptionCache, passing the appointment id or prescription
 * id straight through. Only saving, deleting and observing cached prescriptions work. The create,
 * update and delete server operations throw IllegalStateException when called, so callers must
 * send those to the remote store, for example through PrescriptionsDataStoreFactory.
 */
package com.elravia.telemed.components.appointments.data.source.prescription

import com.elravia.telemed.components.appointments.data.cache.IPrescriptionCache
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class LocalPrescriptionsDataStore @Inject
constructor(@Cache
            private val prescriptionCache: IPrescriptionCache) : IPrescriptionsDataStore {

    // It throws at call time instead of returning an error Single. Any caller that reaches this
    // store for a server operation fails immediately.
    override fun createPrescription(appointmentId: String, prescriptionApiModel: PrescriptionApiModel): Nothing {
        throw IllegalStateException("Operation is not supported")
    }

    override fun updatePrescription(appointmentId: String, prescriptionApiModel: PrescriptionApiModel): Nothing {
        throw IllegalStateException("Operation is not supported")
    }

    override fun deletePrescription(appointmentId: String, prescriptionId: Int): Nothing {
        throw IllegalStateException("Operation is not supported")
    }

    // The cache receives the appointment id together with the list. The cache decides whether
    // entries are replaced or merged.
    override fun saveLocalPrescriptions(appointmentId: String, prescriptionApiModels: List<PrescriptionApiModel>): Completable {
        return prescriptionCache.savePrescriptions(appointmentId, prescriptionApiModels)
    }

    override fun deleteLocalPrescription(id: Int): Completable {
        return prescriptionCache.deletePrescription(id)
    }

    // Subscribers receive updates from the cache's Flowable for that appointment for as long as
    // they stay subscribed.
    override fun flowPrescriptions(appointmentId: String): Flowable<List<PrescriptionApiModel>> {
        return prescriptionCache.flowPrescriptions(appointmentId)
    }

}
