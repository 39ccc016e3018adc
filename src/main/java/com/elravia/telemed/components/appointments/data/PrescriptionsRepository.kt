/*
 * Sends prescription writes to a remote store and keeps the local store in step with the result,
 * while reads come only from the local store. Each write converts the domain model with the
 * mapper's reverse method and sends it to the remote store. Whatever model the remote store
 * returns is then saved locally. As a result, the local copy matches the server's answer, and a
 * remote failure leaves the local store untouched.
 */
package com.elravia.telemed.components.appointments.data

import com.elravia.telemed.components.appointments.data.mapper.PrescriptionApiModelMapper
import com.elravia.telemed.components.appointments.data.source.prescription.PrescriptionsDataStoreFactory
import com.elravia.telemed.components.appointments.domain.model.Prescription
import com.elravia.telemed.components.appointments.domain.repository.IPrescriptionsRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class PrescriptionsRepository @Inject constructor(
    private val factory: PrescriptionsDataStoreFactory,
    private val prescriptionApiModelMapper: PrescriptionApiModelMapper
) : IPrescriptionsRepository {
    /**
     * The Single emits the mapped prescription only after the local save completes.
     * toSingleDefault carries the remote model through the save, which emits no value of its own.
     */
    override fun createPrescription(appointmentId: String, prescription: Prescription): Single<Prescription> =
        factory.remoteDataStore().createPrescription(appointmentId, prescriptionApiModelMapper.reverse(prescription))
            .flatMap { prescriptionApiModel ->
                factory.localDataStore().saveLocalPrescriptions(appointmentId, listOf(prescriptionApiModel)).toSingleDefault(prescriptionApiModel)
            }
            .map { prescriptionApiModel -> prescriptionApiModelMapper.map(prescriptionApiModel) }

    override fun updatePrescription(appointmentId: String, prescription: Prescription): Completable =
        factory.remoteDataStore().updatePrescription(appointmentId, prescriptionApiModelMapper.reverse(prescription))
            .flatMapCompletable { prescriptionEntity ->
                factory.localDataStore().saveLocalPrescriptions(appointmentId, listOf(prescriptionEntity))
            }

    /**
     * The lambda's appointmentId hides the method argument, so the local delete receives the value
     * the remote call emits.
     */
    override fun deletePrescription(appointmentId: String, prescriptionId: Int): Completable =
        factory.remoteDataStore().deletePrescription(appointmentId, prescriptionId)
            .flatMapCompletable { appointmentId ->
                factory.localDataStore().deleteLocalPrescription(appointmentId)
            }

    /**
     * No remote fetch happens here. Subscribers see changes only after a write has saved into the
     * local store.
     */
    override fun flowPrescriptions(appointmentId: String): Flowable<List<Prescription>> =
        factory.localDataStore().flowPrescriptions(appointmentId)
            .map { prescriptionApiModel -> prescriptionApiModelMapper.map(prescriptionApiModel) }
}
