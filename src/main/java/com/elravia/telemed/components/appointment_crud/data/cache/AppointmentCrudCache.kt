/*
 * Reads and writes full appointment records in the Room AppointmentDatabase, converting between
 * API models and entities through the injected mappers. A read loads the joined relation for one
 * id and maps it back to an AppointmentApiModel. A write goes through saveAppointments, which
 * drops appointments older than their stored version and writes services, subjects, groups and
 * group partials. It then writes the appointment rows, and finally the users, participants,
 * conversations, file metadata, prescriptions and summaries inside one transaction. The public
 * calls pass their work as a lambda to RoomQueryFactory, which wraps it in an RxJava Single or
 * Completable. Participant rows are delegated to the participant cache, and the appointment-card
 * memory cache is cleared for each rewritten id.
 */
package com.elravia.telemed.components.appointment_crud.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentGroupEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentPartialGroupEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.DiagnosticEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentAndFileMetaDataJoin
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentPrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentSummaryEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.ConversationParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentGroupEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentGroupPartialEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.AppointmentSubjectEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.ConversationEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.DiagnosticEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.ExternalUserEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.FileMetaDataEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.PrescriptionEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.SummaryEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.UserEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceEntityMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationApiModel
import com.elravia.telemed.components.appointments.data.model.ExternalUserApiModel
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.appointments.data.model.ParticipantApiModel
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.participant.data.cache.IParticipantCache
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class AppointmentCrudCache @Inject constructor(
    private val database: AppointmentDatabase,
    private val roomQueryFactory: RoomQueryFactory,
    private val serviceEntityMapper: ServiceEntityMapper,
    private val appointmentEntityMapper: AppointmentEntityMapper,
    private val appointmentSubjectEntityMapper: AppointmentSubjectEntityMapper,
    private val conversationEntityMapper: ConversationEntityMapper,
    private val fileMetaDataEntityMapper: FileMetaDataEntityMapper,
    private val prescriptionEntityMapper: PrescriptionEntityMapper,
    private val summaryEntityMapper: SummaryEntityMapper,
    private val userEntityMapper: UserEntityMapper,
    private val externalUserEntityMapper: ExternalUserEntityMapper,
    private val diagnosticEntityMapper: DiagnosticEntityMapper,
    private val appointmentGroupEntityMapper: AppointmentGroupEntityMapper,
    private val appointmentGroupPartialEntityMapper: AppointmentGroupPartialEntityMapper,
    @Cache private val participantCache: IParticipantCache,
    @Cache private val appointmentCardsMemoryCache: IAppointmentCardsMemoryCache,
) : IAppointmentCrudCache {

    override fun getAppointment(appointmentId: String): Single<AppointmentApiModel> {
        return roomQueryFactory.createSingle {
            // Looks up a one-element id list. first() throws NoSuchElementException when no
            // relation comes back for appointmentId.
            getAppointments(listOf(appointmentId)).first()
        }
    }

    override fun saveAppointment(appointment: AppointmentApiModel): Completable {
        return roomQueryFactory.createCompletable {
            // The list of saved ids from saveAppointments is discarded. An appointment skipped by
            // the version check still reaches the end of this lambda without throwing.
            saveAppointments(listOf(appointment))
        }
    }

    private fun getAppointments(appointmentIds: List<String>): List<AppointmentApiModel> {
        // Each loaded relation is mapped by appointmentEntityMapper into one AppointmentApiModel.
        val appointmentRelations = database.appointmentRelationDao().getFullAppointmentRelations(appointmentIds)
        return appointmentRelations.map {
            appointmentEntityMapper.map(it)
        }
    }

    private fun saveAppointments(appointments: List<AppointmentApiModel>): List<String> {
        // Builds a map from appointmentId to the stored version for every cached appointment; the
        // filter below uses 0 for an id that is not stored yet. Example: with stored version 3,
        // incoming version 2 is dropped, 3 is written again and 5 is written; an unseen id is
        // compared against 0.
        val currentVersions = database.appointmentDao().getAppointmentVersions()
            .associate { it.appointmentId to it.version }

        // Only appointments not older than the cached version are written
        val appointmentsToSave = appointments
            .filter { appointment ->
                appointment.version >= (currentVersions[appointment.appointmentId] ?: 0L)
            }

        // Service, subject, group and group-partial rows are built from the full appointments
        // list, not only appointmentsToSave, and are written before the appointment rows. None of
        // these writes is inside the transaction below.
        saveServiceEntities(appointments.map { serviceEntityMapper.reverse(it.serviceApiModel) })
        saveAppSubjects(appointments)
        // Appointments without a group contribute nothing here because mapNotNull drops the null.
        saveAppointmentGroupEntities(appointments.mapNotNull {
            val group = it.group
            return@mapNotNull if (group != null) {
                appointmentGroupEntityMapper.reverse(group)
            } else {
                null
            }
        })
        // Appointments in the same group carry the same partials. distinctBy keeps the first
        // partial per appointmentId before mapping, so each partial is handed to insertReplace
        // once.
        saveAppointmentGroupPartialEntities(appointments
            .asSequence()
            .mapNotNull { it.group?.appointmentGroupPartials }
            .flatten()
            .distinctBy { it.appointmentId }
            .map { appointmentGroupPartialEntityMapper.reverse(it) }
            .toList())
        // Only version-checked appointments reach the DAO's insertOrUpdate.
        saveAppointmentEntities(appointmentEntityMapper.reverse(appointmentsToSave))

        val appointmentIdsSaved = mutableListOf<String>()

        val userApiModelToSave = mutableListOf<UserApiModel>()
        val appIdToParticipantsPairToSave = mutableListOf<Pair<String, List<ParticipantApiModel>>>()
        val appIdToConversationsPairToSave = mutableListOf<Pair<String, List<ConversationApiModel>>>()
        val appIdToFileMetaDataPairToSave = mutableListOf<Pair<String, List<FileMetaDataApiModel>>>()
        val appIdToPrescriptionsPairToSave = mutableListOf<Pair<String, List<PrescriptionApiModel>>>()
        val appIdToSummariesPairToSave = mutableListOf<Pair<String, List<SummaryApiModel>>>()
        // Collects, for each written appointment, its id and its child lists in input order. Users
        // come from the appointment's participants and from its conversations' participants, and
        // participants without a user are dropped by mapNotNull.
        appointmentsToSave.forEach { app ->
            appointmentIdsSaved.add(app.appointmentId)
            userApiModelToSave.addAll(app.participantApiModels.mapNotNull { it.userApiModel })
            userApiModelToSave.addAll(app.conversationApiModels.flatMap { conversation -> conversation.participantApiModels.mapNotNull { it.userApiModel } })

            appIdToParticipantsPairToSave.add(app.appointmentId to app.participantApiModels)
            appIdToConversationsPairToSave.add(app.appointmentId to app.conversationApiModels)
            appIdToFileMetaDataPairToSave.add(app.appointmentId to app.fileMetaDataApiModels)
            appIdToPrescriptionsPairToSave.add(app.appointmentId to app.prescriptionApiModels)
            appIdToSummariesPairToSave.add(app.appointmentId to app.summaryApiModels)
        }

        // Cards for the written ids are evicted before their child rows are written.
        appointmentCardsMemoryCache.clear(appointmentIdsSaved)
        // Room's runInTransaction commits users, participants, conversations, conversation
        // participants, file metadata, prescriptions and summaries together and rolls them all
        // back if any step throws.
        database.runInTransaction {
            saveUserApiModels(userApiModelToSave)
            participantCache.saveAppointmentIdToParticipantsPairList(appIdToParticipantsPairToSave)
            saveConversationApiModels(appIdToConversationsPairToSave)
            // Flattens the conversations of every appointment. Their participants are saved again
            // through participantCache to get ids for the join rows.
            saveConversationParticipants(appIdToConversationsPairToSave.flatMap { it.second })
            saveFileMetaDataEntities(appIdToFileMetaDataPairToSave)
            savePrescriptionEntities(appIdToPrescriptionsPairToSave)
            saveSummaryEntities(appIdToSummariesPairToSave)
        }

        // Returns a read-only copy of the written ids in input order. The list is empty when the
        // input is empty or when every appointment is older than its stored version.
        return appointmentIdsSaved.toList()
    }

    private fun saveAppointmentEntities(apptEntities: List<AppointmentEntity>) {
        database.appointmentDao().insertOrUpdate(apptEntities)
    }

    /**
     * Each appointment contributes its own subject first, then one subject per group partial. Any
     * user or external user found on those subjects is gathered on the side.
     */
    private fun saveAppSubjects(appointments: List<AppointmentApiModel>) {
        val userModels = mutableListOf<UserApiModel>()
        val externalUserModels = mutableListOf<ExternalUserApiModel>()

        val appointmentSubjectEntities = appointments
            .flatMap {
                // First is normal
                it.subject.user?.let { userApiModel -> userModels.add(userApiModel) }
                it.subject.externalUser?.let { externalUserApiModel -> externalUserModels.add(externalUserApiModel) }
                val subjectEntity = appointmentSubjectEntityMapper.reverse(it.subject)
                val partialSubjects = it.group?.appointmentGroupPartials?.map { partial ->
                    partial.subject.user?.let { userApiModel -> userModels.add(userApiModel) }
                    partial.subject.externalUser?.let { externalUserApiModel -> externalUserModels.add(externalUserApiModel) }
                    appointmentSubjectEntityMapper.reverse(partial.subject)
                }
                // A null group or a null partials list yields only the appointment's own subject.
                listOf(subjectEntity) + (partialSubjects ?: emptyList())
            }
        // These distinct() calls, and the one on subject entities below, rely on equals of the
        // models and entities. Equal duplicates, such as partials shared by several appointments
        // in one group, are written once.
        saveUserApiModels(userModels.distinct())
        saveExternalUserApiModels(externalUserModels.distinct())

        database.appointmentSubjectDao().insert(appointmentSubjectEntities.distinct())
    }

    private fun saveConversationParticipants(conversationApiModels: List<ConversationApiModel>) {
        val participants = conversationApiModels.flatMap { it.participantApiModels }
        // Saved ids come back in the same order as the participants
        val participantIdsIterator = participantCache.saveParticipants(participants).iterator()

        // Walks conversations in the same order as the flatMap above, so each next() pairs with
        // its own participant. Example: conversation A with two participants and B with one,
        // returning ids [p1, p2, p3], gives (A, p1), (A, p2), (B, p3). If fewer ids come back than
        // there are participants, next() throws NoSuchElementException.
        val conversationParticipantEntities = conversationApiModels
            .map { conversationApiModel ->
                conversationApiModel.participantApiModels.map {
                    ConversationParticipantEntity(
                        conversationId = conversationApiModel.conversationId,
                        participantId = participantIdsIterator.next()
                    )
                }
            }.flatten()

        database.conversationParticipantDao().insert(conversationParticipantEntities)
    }

    private fun saveFileMetaDataEntities(appIdToFileMetaDataPair: List<Pair<String, List<FileMetaDataApiModel>>>) {
        val appFileMetaDataEntities = mutableListOf<AppointmentAndFileMetaDataJoin>()
        val metaDataIdsSaved = mutableListOf<Int>()
        // Each metadata item yields one entity plus one join row that links its metaDataId to the
        // owning appointment.
        val fileMetaDataEntities = appIdToFileMetaDataPair
            .map { (appointmentId, fileMetaDataApiModels) ->
                fileMetaDataApiModels.map {
                    appFileMetaDataEntities.add(AppointmentAndFileMetaDataJoin(appointmentId, it.metaDataId))
                    metaDataIdsSaved.add(it.metaDataId)
                    fileMetaDataEntityMapper.reverse(it)
                }
            }.flatten()

        // Metadata rows are upserted before the join rows that refer to their ids.
        database.fileMetaDataDao().upsert(fileMetaDataEntities)
        database.appointmentAndFileMetaDataJoinDao().insert(appFileMetaDataEntities)
    }

    private fun savePrescriptionEntities(appIdToPrescriptionPair: List<Pair<String, List<PrescriptionApiModel>>>) {
        val prescriptionEntities = mutableListOf<PrescriptionEntity>()
        // Join rows take the id from each mapped PrescriptionEntity, so they match the rows
        // inserted just below.
        val appPrescriptionEntities = appIdToPrescriptionPair.map { (appointmentId, prescriptionApiModels) ->
            val _prescriptionEntities = prescriptionEntityMapper.reverse(prescriptionApiModels)
            prescriptionEntities.addAll(_prescriptionEntities)
            _prescriptionEntities.map { prescriptionEntity -> AppointmentPrescriptionEntity(appointmentId, prescriptionEntity.id) }
        }.flatten()

        database.prescriptionDao().insert(prescriptionEntities)
        database.appointmentPrescriptionDao().insert(appPrescriptionEntities)
    }

    private fun saveSummaryEntities(appIdToSummariesPair: List<Pair<String, List<SummaryApiModel>>>) {
        val summaryEntities = mutableListOf<SummaryEntity>()
        val diagnosticEntities = mutableListOf<DiagnosticEntity>()
        // Diagnostics of every summary in the appointment are flattened and mapped alongside. The
        // join rows link appointmentId to each summaryId.
        val appSummaryEntities = appIdToSummariesPair.map { (appointmentId, summaryApiModels) ->
            val _summaryEntities = summaryEntityMapper.reverse(summaryApiModels)
            val diagnosticApiModels = summaryApiModels.flatMap { it.diagnosticApiModels }
            diagnosticEntities.addAll(diagnosticEntityMapper.reverse(diagnosticApiModels))

            summaryEntities.addAll(_summaryEntities)
            _summaryEntities.map { summaryEntity -> AppointmentSummaryEntity(appointmentId, summaryEntity.summaryId) }
        }.flatten()

        // Summaries are inserted first, then diagnostics, then the appointment-summary joins.
        database.summaryDao().insert(summaryEntities)
        database.summaryDao().insertDiagnostics(diagnosticEntities)
        database.appointmentSummaryDao().insert(appSummaryEntities)
    }

    private fun saveUserApiModels(userApiModels: List<UserApiModel>) {
        // A user can pass through here twice in one save, once from saveAppSubjects and once from
        // participants. Both paths use the DAO's insertOrUpdate.
        saveUserEntities(userEntityMapper.reverse(userApiModels))
    }

    private fun saveExternalUserApiModels(externalUserApiModels: List<ExternalUserApiModel>) {
        saveExternalUserEntities(externalUserEntityMapper.reverse(externalUserApiModels))
    }

    private fun saveConversationApiModels(appIdToConversationsPair: List<Pair<String, List<ConversationApiModel>>>) {
        val conversationEntities = mutableListOf<ConversationEntity>()
        appIdToConversationsPair.forEach {
            // Conversations from all appointments are gathered and inserted in a single DAO call.
            val entities= conversationEntityMapper.reverse(it.second)
            conversationEntities.addAll(entities)
        }

        database.conversationDao().insert(conversationEntities)
    }

    private fun saveUserEntities(userEntities: List<UserEntity>) {
        database.userDao().insertOrUpdate(userEntities)
    }

    private fun saveExternalUserEntities(externalUserEntities: List<ExternalUserEntity>): List<Long> {
        // Returns the row ids from the DAO; saveAppSubjects ignores them.
        return database.externalUserDao().insert(externalUserEntities)
    }

    private fun saveServiceEntities(serviceEntities: List<ServiceEntity>): List<Long> {
        // The returned row ids are not used by saveAppointments.
        return database.serviceDao().insert(serviceEntities)
    }

    private fun saveAppointmentGroupEntities(entities: List<AppointmentGroupEntity>): List<Long> {
        // Uses insertReplace; saveAppointments ignores the returned row ids.
        return database.appointmentGroupDao().insertReplace(entities)
    }

    private fun saveAppointmentGroupPartialEntities(entities: List<AppointmentPartialGroupEntity>): List<Long> {
        return database.appointmentGroupPartialDao().insertReplace(entities)
    }
}
