/*
 * Reads and writes the appointment-details part of the local AppointmentDatabase, turning DAO
 * relations into API models through the injected mappers. Reads come back either as Single, which
 * queries once per subscription, or as Flowable, which emits again when the watched tables change.
 * flowAppointmentDetails merges change signals from several DAOs and re-queries the full details
 * relation on each signal. The save methods store summary or prescription rows together with join
 * rows that link them to an appointment, and the delete method removes the link before the row.
 */
package com.elravia.telemed.components.appointment_details.data.cache

import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsRelationMapper
import com.elravia.telemed.components.appointment_details.data.cache.mapper.PrescriptionsInfoRelationMapper
import com.elravia.telemed.components.appointment_details.data.cache.mapper.SummaryCardRelationMapper
import com.elravia.telemed.components.appointment_details.data.cache.relation_model.AppointmentPermissionsRelation
import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsApiModel
import com.elravia.telemed.components.appointment_details.data.model.PrescriptionsInfoApiModel
import com.elravia.telemed.components.appointment_details.data.model.SummaryInfoApiModel
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentPrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentSummaryEntity
import com.elravia.telemed.components.appointments.data.cache.mapper.FileMetaDataEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.PermissionEmbeddedMapper
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.core.Optional
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds no state of its own, and every method goes straight to the database DAOs, so the blocking
 * write methods and the fromCallable queries run on whatever thread the caller or subscriber uses.
 */
class AppointmentDetailsCache @Inject constructor(private val database: AppointmentDatabase,
                                                  private val permissionEmbeddedMapper: PermissionEmbeddedMapper,
                                                  private val prescriptionsInfoRelationMapper: PrescriptionsInfoRelationMapper,
                                                  private val summaryCardRelationMapper: SummaryCardRelationMapper,
                                                  private val appointmentDetailsRelationMapper: AppointmentDetailsRelationMapper,
                                                  private val fileMetaDataEntityMapper: FileMetaDataEntityMapper)
    : IAppointmentDetailsCache {

    /**
     * Maps each permission embedded in the relation to one RoleResourcesApiModel, keeping list
     * order; an empty permission list gives an empty result.
     */
    override fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>> {
        return database.detailsDao()
                .getPermissionsRelation(appointmentId)
                .map(AppointmentPermissionsRelation::permissionList)
                .map { permissionList ->
                    permissionList.map { permissionEmbeddedMapper.map(it) }
                }
    }

    override fun getAppointmentDetails(appointmentId: String): Single<AppointmentDetailsApiModel> {
        // fromCallable defers the query until subscription; if no row matches the id, first()
        // throws NoSuchElementException and the Single ends with that error instead of emitting.
        return Single.fromCallable { database.detailsDao().getFullDetailsRelations(listOf(appointmentId)).first() }
                .map { appointmentDetailsRelationMapper.map(it) }
    }

    override fun flowAppointmentDetails(appointmentId: String): Flowable<Optional<AppointmentDetailsApiModel>> {
        // The four merged streams only act as triggers: their values are discarded, and each
        // emission re-runs getFullDetailsRelations on the emitting thread. Empty service and
        // participant lists are filtered out so they never trigger a refresh. distinctUntilChanged
        // on three of the sources drops a repeated identical emission, so a participant list
        // emitted twice unchanged causes one re-query, not two.
        return Flowable
                .merge(database.detailsDao()
                        .flowAppointmentIdById(appointmentId),
                        database.userDao()
                                .flowUsersByAppointmentId(appointmentId)
                                .distinctUntilChanged(),
                        database.serviceDao()
                                .flowServiceByApptId(appointmentId)
                                .filter { it.isNotEmpty() }
                                .map { it.first() }
                                .distinctUntilChanged(),
                        database.appointmentParticipantDao()
                                .flowParticipantsByAppointmentId(appointmentId)
                                .filter { it.isNotEmpty() }
                                .distinctUntilChanged())
                .map { database.detailsDao().getFullDetailsRelations(listOf(appointmentId)) }
                .map {
                    // Here the mapper receives the whole relation list, whereas
                    // getAppointmentDetails passes it a single element.
                    appointmentDetailsRelationMapper.map(it)
                }
                .distinctUntilChanged()
                .map {
                    Optional.first(it)
                }
    }

    override fun flowFileMetaData(appointmentId: String): Flowable<List<FileMetaDataApiModel>> {
        // Converts each list emitted by the DAO flow as a whole through fileMetaDataEntityMapper.
        return database.fileMetaDataDao()
            .flowFileMetaData(appointmentId)
            .map(fileMetaDataEntityMapper::map)
    }

    override fun getSummaryInfo(appointmentId: String): Single<SummaryInfoApiModel> {
        // The query and mapping run inside fromCallable, so they happen at subscription, and any
        // exception from the DAO or the mapper becomes the Single's error.
        return Single.fromCallable {
            database.summaryDao()
                    .getFullSummaryCardRelation(appointmentId)
                    .run {
                        summaryCardRelationMapper.map(this)
                    }
        }
    }

    /**
     * Writes the summary rows first, then one AppointmentSummaryEntity per summary pairing appId
     * with its summaryId; for example, summaries 5 and 7 for appId "a1" give the link rows (a1, 5)
     * and (a1, 7).
     */
    override fun saveSummaryEntities(appId: String, summaryEntities: List<SummaryEntity>) {
        database.summaryDao().insert(summaryEntities)

        val appointmentSummaryEntity = summaryEntities.map { AppointmentSummaryEntity(appId, it.summaryId) }

        database.appointmentSummaryDao().insert(appointmentSummaryEntity)
    }

    /**
     * Writes only summary rows; unlike saveSummaryEntities, it adds no AppointmentSummaryEntity
     * links.
     */
    override fun updateSummaryEntities(summaryEntities: List<SummaryEntity>) {
        database.summaryDao().insert(summaryEntities)
    }


    /**
     * Uses the same deferred pattern as getSummaryInfo, with prescriptionsInfoRelationMapper
     * building the model from the appointment's prescription relation.
     */
    override fun getPrescriptionsInfo(appointmentId: String): Single<PrescriptionsInfoApiModel> {
        return Single.fromCallable {
            database.prescriptionDao()
                    .getFullPrescriptionsInfoRelation(appointmentId)
                    .run { prescriptionsInfoRelationMapper.map(this) }
        }
    }

    /**
     * Mirrors saveSummaryEntities: prescription rows go in first, then one
     * AppointmentPrescriptionEntity per prescription, keyed by appId and the prescription's id.
     */
    override fun savePrescriptionsEntities(appId: String, prescriptionsEntities: List<PrescriptionEntity>) {
        database.prescriptionDao().insert(prescriptionsEntities)

        val appointmentPrescriptionEntities = prescriptionsEntities.map {
            AppointmentPrescriptionEntity(appId, it.id)
        }

        database.appointmentPrescriptionDao().insert(appointmentPrescriptionEntities)
    }

    /**
     * Writes prescription rows only and adds no appointment links.
     */
    override fun updatePrescriptionsEntities(prescriptionsEntities: List<PrescriptionEntity>) {
        database.prescriptionDao().insert(prescriptionsEntities)
    }

    override fun deletePrescriptionEntity(id: Int) {
        // Calls delete on the join DAO before the prescription DAO, so the link rows go before the
        // row they point to.
        database.appointmentPrescriptionDao().delete(id)
        database.prescriptionDao().delete(id)
    }
}
