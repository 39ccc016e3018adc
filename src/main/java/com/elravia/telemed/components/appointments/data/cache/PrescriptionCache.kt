/*
 * Keeps prescriptions in the Room appointment database as prescription rows plus separate join
 * rows that link an appointment id to a prescription id. A save converts API models to entities
 * and writes both kinds of row. A delete removes both by prescription id. The stream reads an
 * appointment's prescriptions and maps them back to API models. Both writes run inside
 * roomQueryFactory.createCompletable, so each hands back a Completable rather than touching the
 * DAOs directly.
 */
package com.elravia.telemed.components.appointments.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentPrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.mapper.PrescriptionEntityMapper
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class PrescriptionCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val prescriptionEntityMapper: PrescriptionEntityMapper,
    private val roomQueryFactory: RoomQueryFactory
) : IPrescriptionCache {

    /**
     * The entity mapping and the building of join rows happen when this method is called, not when
     * it is subscribed. Each prescription gets exactly one join row. For example, two
     * prescriptions with ids 5 and 7 for appointment "a" give the join rows (a, 5) and (a, 7).
     */
    override fun savePrescriptions(appointmentId: String, prescriptionApiModels: List<PrescriptionApiModel>): Completable =
        prescriptionEntityMapper.reverse(prescriptionApiModels).let { prescriptions ->
            val appointmentPrescriptions = prescriptions.map { prescription ->
                AppointmentPrescriptionEntity(appointmentId, prescription.id)
            }
            roomQueryFactory.createCompletable {
                // Prescription rows are written before the join rows that refer to their ids.
                database.prescriptionDao().insert(prescriptions)
                database.appointmentPrescriptionDao().insert(appointmentPrescriptions)
            }
        }


    override fun deletePrescription(id: Int): Completable = roomQueryFactory.createCompletable {
        // The join row goes first, then the prescription row, which reverses the insert order.
        database.appointmentPrescriptionDao().delete(id)
        database.prescriptionDao().delete(id)
    }

    /**
     * Each emission is a whole list of entities, and the mapper converts it into a list of API
     * models.
     */
    override fun flowPrescriptions(appointmentId: String): Flowable<List<PrescriptionApiModel>> =
        database.prescriptionDao().flowPrescriptionsByApptId(appointmentId)
            .map { prescriptionEntity ->
                prescriptionEntityMapper.map(prescriptionEntity)
            }
}
