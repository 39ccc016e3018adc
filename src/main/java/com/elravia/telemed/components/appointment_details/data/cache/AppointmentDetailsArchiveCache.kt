/*
 * Reads and writes appointment detail data in the local appointment database through its DAOs,
 * turning relation and entity rows into data-layer API models with the injected mappers. One-shot
 * reads either return the DAO's own Single or wrap the DAO query in Single.fromCallable, so the
 * query runs only when subscribed. Summary and prescription saves write the entities first and
 * then join rows that link each one to an appointment. The update methods rewrite only the
 * entities and leave existing links alone. Save, update and delete are plain synchronous calls,
 * not wrapped in Rx types.
 */
package com.elravia.telemed.components.appointment_details.data.cache

import com.elravia.telemed.components.appointment_details.data.cache.mapper.AppointmentDetailsRelationMapper
import com.elravia.telemed.components.appointment_details.data.cache.mapper.PrescriptionsInfoRelationMapper
import com.elravia.telemed.components.appointment_details.data.cache.mapper.SummaryCardRelationMapper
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

class AppointmentDetailsArchiveCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val permissionEmbeddedMapper: PermissionEmbeddedMapper,
    private val prescriptionsInfoRelationMapper: PrescriptionsInfoRelationMapper,
    private val summaryCardRelationMapper: SummaryCardRelationMapper,
    private val appointmentDetailsRelationMapper: AppointmentDetailsRelationMapper,
    private val fileMetaDataEntityMapper: FileMetaDataEntityMapper
) : IAppointmentDetailsCache {

    override fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>> {
        return database.detailsDao().getPermissionsRelation(appointmentId)
                .map { it.permissionList }
                .map { it.map(permissionEmbeddedMapper::map) }
    }

    override fun getAppointmentDetails(appointmentId: String): Single<AppointmentDetailsApiModel> {
        // The detail query takes a list of ids, so one id is wrapped in a list. first() throws
        // NoSuchElementException when nothing matches, and fromCallable turns that into the
        // Single's error.
        return Single.fromCallable { database.detailsDao().getFullDetailsRelations(listOf(appointmentId)).first() }
                .map(appointmentDetailsRelationMapper::map)
    }

    override fun flowAppointmentDetails(appointmentId: String): Flowable<Optional<AppointmentDetailsApiModel>> {
        // An emission from either the appointment-id stream or the users stream triggers a fresh
        // full detail query inside map. Repeated user lists are dropped before the merge, and
        // equal mapped details are dropped after mapping, so subscribers see only changed results.
        return Flowable.merge(database.detailsDao().flowAppointmentIdById(appointmentId),
                              database.userDao().flowUsersByAppointmentId(appointmentId).distinctUntilChanged()
            )
            .map { database.detailsDao().getFullDetailsRelations(listOf(appointmentId)) }
            .map { appointmentDetailsRelationMapper.map(it) }
            .distinctUntilChanged()
            .map { Optional.first(it) }
    }

    override fun flowFileMetaData(appointmentId: String): Flowable<List<FileMetaDataApiModel>> {
        return database.fileMetaDataDao().flowFileMetaData(appointmentId)
                .map(fileMetaDataEntityMapper::map)
    }

    override fun getSummaryInfo(appointmentId: String): Single<SummaryInfoApiModel> {
        // Deferring the query and mapping into fromCallable means an exception from the DAO or the
        // mapper becomes the Single's error instead of being thrown to the caller.
        return Single.fromCallable {
            database.summaryDao().getFullSummaryCardRelation(appointmentId)
                    .let { summaryCardRelationMapper.map(it) }
        }
    }

    override fun saveSummaryEntities(appId: String, summaryEntities: List<SummaryEntity>) {
        // Summaries are stored before their join rows, so every AppointmentSummaryEntity names a
        // summary that has already been inserted.
        database.summaryDao().insert(summaryEntities)
        // Builds one link per summary from appId and its summaryId. An empty input gives an empty
        // list of links.
        val list = summaryEntities.map { AppointmentSummaryEntity(appId, it.summaryId) }
        database.appointmentSummaryDao().insert(list)
    }

    /**
     * Only summary rows are rewritten. Links made earlier by saveSummaryEntities stay as they are.
     */
    override fun updateSummaryEntities(summaryEntities: List<SummaryEntity>) {
        database.summaryDao().insert(summaryEntities)
    }

    override fun getPrescriptionsInfo(appointmentId: String): Single<PrescriptionsInfoApiModel> {
        return Single.fromCallable {
            database.prescriptionDao().getFullPrescriptionsInfoRelation(appointmentId)
                    .let { prescriptionsInfoRelationMapper.map(it) }
        }
    }

    override fun savePrescriptionsEntities(appId: String, prescriptionsEntities: List<PrescriptionEntity>) {
        // This works like saveSummaryEntities, but the prescription's id becomes the key of the
        // join row.
        database.prescriptionDao().insert(prescriptionsEntities)
        val list = prescriptionsEntities.map { AppointmentPrescriptionEntity(appId, it.id) }
        database.appointmentPrescriptionDao().insert(list)
    }

    override fun updatePrescriptionsEntities(prescriptionsEntities: List<PrescriptionEntity>) {
        // No join rows are written, so a prescription that was never saved with an appId stays
        // unlinked.
        database.prescriptionDao().insert(prescriptionsEntities)
    }

    override fun deletePrescriptionEntity(id: Int) {
        // The join DAO's delete runs before the prescription DAO's, both with the same id, so
        // links are removed before the row they point to.
        database.appointmentPrescriptionDao().delete(id)
        database.prescriptionDao().delete(id)
    }
}
