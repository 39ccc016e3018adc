/*
 * Stores appointment lists received from the server in a Room database: the appointment rows
 * themselves, their users, subjects, services, groups, conversations, file metadata, prescriptions
 * and summaries, plus per-list tables of sorted appointment ids. Incoming appointments are first
 * compared with the versions already cached, and only those at least as new are written as
 * appointment rows with their child rows. Services, subjects and groups are written for every
 * incoming appointment. Cached cards are cleared for the updated ids before the child rows are
 * written in one database transaction. The strings "ENFORCED", "UNENFORCED" and "ARCHIVE" pick the
 * sorted-id DAO, and any other value throws IllegalStateException.
 */
package com.elravia.telemed.components.appointment_push.data.cache

import com.elravia.telemed.components.appointment_crud.data.cache.IAppointmentCardsMemoryCache
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedArchiveAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedEnforcedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedUnenforcedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.model.SortedAppointmentIdApiModel
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentGroupEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentPartialGroupEntity
import com.elravia.telemed.components.appointments.data.cache.entity.DiagnosticEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentAndFileMetaDataJoin
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentConversationEntity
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
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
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

/**
 * Each mapper's reverse turns an API model, or a list of them, into Room entities.
 * participantCache writes the participant rows and returns their ids. appointmentCardsMemoryCache
 * holds cards that are dropped for each updated appointment id. roomQueryFactory wraps the
 * blocking database work in the Single or Completable returned to callers.
 */
class AppointmentPushCache @Inject constructor(
    private val database: AppointmentDatabase,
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
    private val roomQueryFactory: RoomQueryFactory,
) : IAppointmentPushCache {

    /**
     * The when runs directly in this method body rather than inside a lambda, so an unknown list
     * type throws as soon as the method is called instead of being emitted by the Single.
     */
    override fun getAppointmentCardListCount(listType: String): Single<Int> {
        return when (listType) {
            "ENFORCED" -> database.sortedEnforcedAppointmentIdDao().getAppointmentCount()
            "UNENFORCED" -> database.sortedUnenforcedAppointmentIdDao().getAppointmentCount()
            "ARCHIVE" -> database.sortedArchiveAppointmentIdDao().getAppointmentCount()
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    /**
     * Delegates straight to the appointment DAO, with no version check or list-type filter.
     */
    override fun getCountAppointmentById(appointmentId: String): Single<Int> {
        return database.appointmentDao().getCountAppointmentById(appointmentId)
    }

    /**
     * Saves a server page of appointments and records its order in the sorted-id table for
     * listType. Returns the ids of the appointments that passed the version check, in input order.
     * Appointments that fail the check still get a sorted-id row and still have their service,
     * subject and group written.
     */
    override fun saveAppointmentApiModelsAndIds(
        listType: String, appointments: List<AppointmentApiModel>
    ): Single<List<String>> {
        return roomQueryFactory.createSingle {
            // Reads every cached (appointmentId, version) pair, so the check below costs one query
            // whatever the page size.
            val appointmentIds = database.appointmentDao().getAppointmentVersions()
            val appointmentVersionMap = appointmentIds.associate {
                it.appointmentId to it.version
            }
            // Keep only appointments that are not older than the cached version
            val updatedAppointments = appointments.filter {
                // An id that is not cached defaults to version 0, so a new appointment always
                // passes. With a cached version of 5, an incoming 4 is dropped. An incoming 5 is
                // kept, because equal versions pass and get rewritten.
                it.version >= appointmentVersionMap.getOrElse(it.appointmentId) {
                    0L
                }
            }
            val updatedAppointmentIds = updatedAppointments.map {
                it.appointmentId
            }
            // Built from all incoming appointments, not only the updated ones, so the sorted list
            // keeps the full server order. Example: incoming [A v3, B v7] with B cached at v9. B
            // is filtered out, firstOrNull finds nothing, and B's entry falls back to its own
            // version 7.
            val sortedAppointmentIdEntities = appointments.map { appointment ->
                val sortedId =
                    updatedAppointments.firstOrNull {
                        it.appointmentId == appointment.appointmentId
                    }?.version
                        ?: appointment.version
                SortedAppointmentIdEntity(
                    id = appointment.appointmentId,
                    version = sortedId,
                )
            }

            // Services are mapped and inserted for every incoming appointment, including those
            // filtered out as older.
            appointments.map {
                it.serviceApiModel
            }.map {
                serviceEntityMapper.reverse(it)
            }.also { serviceEntities ->
                saveServiceEntities(serviceEntities)
            }

            // Runs outside the transaction below, like the service, group and appointment writes
            // around it.
            saveAppSubjects(appointments = appointments)

            // Appointments without a group are skipped by mapNotNull. The group entities go
            // through insertReplace.
            appointments.mapNotNull { appointmentApiModel ->
                appointmentApiModel.group?.let {
                    appointmentGroupEntityMapper.reverse(it)
                }
            }.also { appointmentGroupEntities ->
                saveAppointmentGroupEntities(appointmentGroupEntities)
            }

            // Partials are not deduplicated in this method. A group shared by several incoming
            // appointments therefore passes its partials once per appointment to insertReplace.
            appointments
                .mapNotNull { it.group?.appointmentGroupPartials }
                .flatten()
                .map { appointmentGroupPartialEntityMapper.reverse(it) }.also { appointmentGroupPartialEntities ->
                saveAppointmentGroupPartialEntities(appointmentGroupPartialEntities)
            }

            // Only appointments that passed the version check become appointment rows, written
            // with insertOrUpdate.
            appointmentEntityMapper.reverse(updatedAppointments).also { appointmentEntities ->
                saveAppointmentEntities(appointmentEntities)
            }

            // These lists collect one (appointmentId, children) pair per updated appointment. That
            // lets each save method below write its join rows against the right appointment.
            val pairAppointmentIdToParticipantPair =
                arrayListOf<Pair<String, List<ParticipantApiModel>>>()

            val pairAppointmentIdToConversation =
                arrayListOf<Pair<String, List<ConversationApiModel>>>()

            val usersToSave = arrayListOf<UserApiModel>()

            val pairAppointmentIdToFileMetaData = arrayListOf<Pair<String, List<FileMetaDataApiModel>>>()

            val pairAppointmentIdToPrescription = arrayListOf<Pair<String, List<PrescriptionApiModel>>>()

            val pairAppointmentIdToSummary = arrayListOf<Pair<String, List<SummaryApiModel>>>()

            // Users come from both the appointment's participants and every conversation's
            // participants, and null users are skipped. The same user can be added more than once.
            updatedAppointments.forEach { apptApiModel ->
                usersToSave.addAll(apptApiModel.participantApiModels.mapNotNull { participant ->
                    participant.userApiModel
                })
                usersToSave.addAll(apptApiModel.conversationApiModels.flatMap { conversation ->
                    conversation.participantApiModels.mapNotNull { it.userApiModel }
                })

                pairAppointmentIdToParticipantPair.add(
                    apptApiModel.appointmentId to apptApiModel.participantApiModels
                )

                pairAppointmentIdToConversation.add(
                    apptApiModel.appointmentId to apptApiModel.conversationApiModels
                )

                pairAppointmentIdToFileMetaData.add(
                    apptApiModel.appointmentId to apptApiModel.fileMetaDataApiModels
                )

                pairAppointmentIdToPrescription.add(
                    apptApiModel.appointmentId to apptApiModel.prescriptionApiModels
                )

                pairAppointmentIdToSummary.add(
                    apptApiModel.appointmentId to apptApiModel.summaryApiModels
                )
            }

            // Only updated ids are cleared. Appointments dropped as older keep whatever cards the
            // memory cache already holds.
            appointmentCardsMemoryCache.clear(updatedAppointmentIds)

            // Everything in this block commits or rolls back together. Users are written before
            // the participant and conversation rows that name them, and conversations before their
            // participant joins.
            database.runInTransaction {
                saveUserApiModels(usersToSave)

                participantCache.saveAppointmentIdToParticipantsPairList(pairAppointmentIdToParticipantPair)

                saveConversationApiModels(pairAppointmentIdToConversation)

                // The conversations of all updated appointments are flattened into one list, in
                // the order the pairs were collected.
                saveConversationParticipants(pairAppointmentIdToConversation.flatMap { it.second })

                saveFileMetaDataEntities(pairAppointmentIdToFileMetaData)

                savePrescriptionEntities(pairAppointmentIdToPrescription)

                saveSummaryEntities(pairAppointmentIdToSummary)

                // Written last inside the transaction. An unknown listType throws here and rolls
                // back the child rows of this block. The service, subject, group and appointment
                // rows written before the transaction stay.
                saveAppointmentIdEntities(listType, sortedAppointmentIdEntities)
            }

            // The lambda's last expression becomes the Single's value.
            updatedAppointmentIds
        }
    }

    /**
     * Same flow as saveAppointmentApiModelsAndIds, but no sorted-id rows are written. Group
     * partials are also deduplicated before saving.
     */
    override fun saveAppointmentApiModels(
        listType: String,
        appointments: List<AppointmentApiModel>
    ): Single<List<String>> {
        return roomQueryFactory.createSingle {
            val appointmentIds = database.appointmentDao().getAppointmentVersions()
            val appointmentVersionMap = appointmentIds.associate {
                it.appointmentId to it.version
            }
            // Keep only appointments that are not older than the cached version
            val updatedAppointments = appointments.filter {
                // Same rule as above: a missing id counts as version 0, and equal versions are
                // kept.
                it.version >= appointmentVersionMap.getOrElse(it.appointmentId) {
                    0L
                }
            }
            val updatedAppointmentIds = updatedAppointments.map {
                it.appointmentId
            }

            appointments.map {
                it.serviceApiModel
            }.map {
                serviceEntityMapper.reverse(it)
            }.also { serviceEntities ->
                saveServiceEntities(serviceEntities)
            }

            saveAppSubjects(appointments = appointments)

            appointments.mapNotNull { appointmentApiModel ->
                appointmentApiModel.group?.let {
                    appointmentGroupEntityMapper.reverse(it)
                }
            }.also { appointmentGroupEntities ->
                saveAppointmentGroupEntities(appointmentGroupEntities)
            }

            // Collects every partial of every group carried by the incoming appointments,
            // including appointments filtered out as older.
            appointments
                .mapNotNull { it.group?.appointmentGroupPartials }
                .flatten()
                .distinctBy {
                    // Keeps the first partial seen for each appointmentId. If two incoming
                    // appointments share a group whose partials cover X and Y, the four collected
                    // partials shrink to two.
                    it.appointmentId
                }
                .map { appointmentGroupPartialEntityMapper.reverse(it) }.also { appointmentGroupPartialEntities ->
                    saveAppointmentGroupPartialEntities(appointmentGroupPartialEntities)
                }

            // As above, only updated appointments reach insertOrUpdate.
            appointmentEntityMapper.reverse(updatedAppointments).also { appointmentEntities ->
                saveAppointmentEntities(appointmentEntities)
            }

            val pairAppointmentIdToParticipantPair =
                arrayListOf<Pair<String, List<ParticipantApiModel>>>()

            val pairAppointmentIdToConversation =
                arrayListOf<Pair<String, List<ConversationApiModel>>>()

            val usersToSave = arrayListOf<UserApiModel>()

            val pairAppointmentIdToFileMetaData = arrayListOf<Pair<String, List<FileMetaDataApiModel>>>()

            val pairAppointmentIdToPrescription = arrayListOf<Pair<String, List<PrescriptionApiModel>>>()

            val pairAppointmentIdToSummary = arrayListOf<Pair<String, List<SummaryApiModel>>>()

            // Gathers users and child lists for the updated appointments only, in the same way as
            // the method above.
            updatedAppointments.forEach { apptApiModel ->
                usersToSave.addAll(apptApiModel.participantApiModels.mapNotNull { participant ->
                    participant.userApiModel
                })
                usersToSave.addAll(apptApiModel.conversationApiModels.flatMap { conversation ->
                    conversation.participantApiModels.mapNotNull { it.userApiModel }
                })

                pairAppointmentIdToParticipantPair.add(
                    apptApiModel.appointmentId to apptApiModel.participantApiModels
                )

                pairAppointmentIdToConversation.add(
                    apptApiModel.appointmentId to apptApiModel.conversationApiModels
                )

                pairAppointmentIdToFileMetaData.add(
                    apptApiModel.appointmentId to apptApiModel.fileMetaDataApiModels
                )

                pairAppointmentIdToPrescription.add(
                    apptApiModel.appointmentId to apptApiModel.prescriptionApiModels
                )

                pairAppointmentIdToSummary.add(
                    apptApiModel.appointmentId to apptApiModel.summaryApiModels
                )
            }

            // Cleared before the transaction, as in saveAppointmentApiModelsAndIds.
            appointmentCardsMemoryCache.clear(updatedAppointmentIds)

            // Same transaction as above, minus the sorted-id write.
            database.runInTransaction {
                saveUserApiModels(usersToSave)

                participantCache.saveAppointmentIdToParticipantsPairList(pairAppointmentIdToParticipantPair)

                saveConversationApiModels(pairAppointmentIdToConversation)

                saveConversationParticipants(pairAppointmentIdToConversation.flatMap { it.second })

                saveFileMetaDataEntities(pairAppointmentIdToFileMetaData)

                savePrescriptionEntities(pairAppointmentIdToPrescription)

                saveSummaryEntities(pairAppointmentIdToSummary)
            }

            updatedAppointmentIds
        }
    }

    /**
     * Copies each generic sorted entry into the entity type of the chosen list and returns what
     * that DAO's insert returns. The list keeps the order of the incoming appointments.
     */
    private fun saveAppointmentIdEntities(
        listType: String,
        sortedAppointmentIdEntities: List<SortedAppointmentIdEntity>
    ): List<Long> {
        return when (listType) {
            "ENFORCED" -> database.sortedEnforcedAppointmentIdDao().insert(
                sortedAppointmentIdEntities.map {
                    SortedEnforcedAppointmentIdEntity(
                        id = it.id,
                        version = it.version,
                    )
                })
            "UNENFORCED" -> database.sortedUnenforcedAppointmentIdDao().insert(
                sortedAppointmentIdEntities.map {
                    SortedUnenforcedAppointmentIdEntity(
                        id = it.id,
                        version = it.version,
                    )
                })
            "ARCHIVE" -> database.sortedArchiveAppointmentIdDao().insert(
                sortedAppointmentIdEntities.map {
                    SortedArchiveAppointmentIdEntity(
                        id = it.id,
                        version = it.version,
                    )
                })
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    /**
     * Here the when sits inside the lambda handed to createCompletable. So the list-type check
     * runs whenever that lambda runs, not when this method is called. Each API model's id and
     * version are copied unchanged.
     */
    override fun overwriteAppointmentIds(
        listType: String,
        sortedAppointmentIdApiModels: List<SortedAppointmentIdApiModel>
    ): Completable {
        return roomQueryFactory.createCompletable {
            when (listType) {
                "ENFORCED" -> database.sortedEnforcedAppointmentIdDao()
                    .overwriteSortedAppointmentIdEntities(
                        sortedAppointmentIdApiModels.map {
                            SortedEnforcedAppointmentIdEntity(
                                id = it.id,
                                version = it.version,
                            )
                        })
                "UNENFORCED" -> database.sortedUnenforcedAppointmentIdDao()
                    .overwriteSortedAppointmentIdEntities(
                        sortedAppointmentIdApiModels.map {
                            SortedUnenforcedAppointmentIdEntity(
                                id = it.id,
                                version = it.version,
                            )
                        })
                "ARCHIVE" -> database.sortedArchiveAppointmentIdDao()
                    .overwriteSortedAppointmentIdEntities(
                        sortedAppointmentIdApiModels.map {
                            SortedArchiveAppointmentIdEntity(
                                id = it.id,
                                version = it.version,
                            )
                        })
                else -> throw IllegalStateException("Unknown ListType")
            }
        }
    }

    /**
     * insertOrUpdate lets a newer version overwrite an existing appointment row.
     */
    private fun saveAppointmentEntities(apptEntities: List<AppointmentEntity>) {
        database.appointmentDao().insertOrUpdate(apptEntities)
    }

    /**
     * Collects users, external users and subjects from each appointment's own subject and from the
     * subject of every partial in its group. Each list is passed through distinct, which uses
     * equals, before saving.
     */
    private fun saveAppSubjects(appointments: List<AppointmentApiModel>) {
        val users = appointments.flatMap { appt ->
            listOfNotNull(appt.subject.user) + (appt.group?.appointmentGroupPartials ?: emptyList()).mapNotNull { it.subject.user }
        }
        val externalUsers = appointments.flatMap { appt ->
            listOfNotNull(appt.subject.externalUser) + (appt.group?.appointmentGroupPartials ?: emptyList()).mapNotNull { it.subject.externalUser }
        }
        val subjects = appointments.flatMap { appt ->
            listOf(appointmentSubjectEntityMapper.reverse(appt.subject)) + (appt.group?.appointmentGroupPartials ?: emptyList()).map { appointmentSubjectEntityMapper.reverse(it.subject) }
        }
        // Users and external users are written before the subject rows mapped from the same
        // subjects.
        saveUserApiModels(users.distinct())
        saveExternalUserApiModels(externalUsers.distinct())
        database.appointmentSubjectDao().insert(subjects.distinct())
    }

    /**
     * Saves all participants of all conversations in one call, then builds
     * conversation-participant joins from the returned ids. This relies on the ids coming back one
     * per participant, in the flattened order.
     */
    private fun saveConversationParticipants(
        conversationApiModels: List<ConversationApiModel>
    ) {
        val ids = participantCache.saveParticipants(conversationApiModels.flatMap { it.participantApiModels })
        // Saved participant ids come back in the same order as the flattened participants
        var start = 0
        // A running offset slices the ids for each conversation. If C1 has 2 participants and C2
        // has 3, C1 takes ids[0,2) and C2 takes ids[2,5). If fewer ids come back, subList throws
        // IndexOutOfBoundsException.
        conversationApiModels.map { apiModel ->
            val idz = ids.subList(start, start + apiModel.participantApiModels.size)
            start += apiModel.participantApiModels.size
            idz.map {
                // Each returned id is converted with toInt to fill participantId.
                ConversationParticipantEntity(
                    conversationId = apiModel.conversationId,
                    participantId = it.toInt(),
                )
            }
        }.flatten().also { join ->
            database.conversationParticipantDao().insert(join)
        }
    }

    /**
     * Builds the join rows and the metadata entities in one pass over the pairs. The metadata is
     * upserted first, and the joins are inserted afterwards.
     */
    private fun saveFileMetaDataEntities(pairList: List<Pair<String, List<FileMetaDataApiModel>>>) {
        val appointmentFileAssociations = arrayListOf<AppointmentAndFileMetaDataJoin>()
        val metaDataIds = arrayListOf<Int>()
        pairList.map { appointmentFileMetaDataCard ->
            appointmentFileMetaDataCard.second.map { fileMetaData ->
                appointmentFileAssociations.add(
                    AppointmentAndFileMetaDataJoin(
                        appointmentId = appointmentFileMetaDataCard.first,
                        fileMetaDataId = fileMetaData.metaDataId
                    )
                )
                metaDataIds.add(fileMetaData.metaDataId)
                // The mapped entity is the inner lambda's result, so flatten yields one entity per
                // file across all appointments.
                fileMetaDataEntityMapper.reverse(fileMetaData)
            }
        }.flatten().also { fileMetaDatas ->
            database.fileMetaDataDao().upsert(fileMetaDatas)
        }
        // Inserted after the upsert, so each join's fileMetaDataId refers to a row written in this
        // call.
        database.appointmentAndFileMetaDataJoinDao().insert(appointmentFileAssociations)
    }

    /**
     * Maps each appointment's prescriptions once and keeps the entities in allPrescriptions. A
     * join row is built from each entity's id. Prescriptions are inserted before the joins.
     */
    private fun savePrescriptionEntities(pairList: List<Pair<String, List<PrescriptionApiModel>>>) {
        val allPrescriptions = arrayListOf<PrescriptionEntity>()
        pairList.map { appointmentPrescriptionCard ->
            prescriptionEntityMapper.reverse(appointmentPrescriptionCard.second).also {
                allPrescriptions.addAll(it)
            }.map {
                AppointmentPrescriptionEntity(
                    appointmentId = appointmentPrescriptionCard.first,
                    prescriptionId = it.id,
                )
            }
        }.flatten().also { appointmentAndPrescription ->
            database.prescriptionDao().insert(allPrescriptions)
            // One join per (appointment, prescription) pair. A prescription listed under two
            // appointments gets two joins.
            database.appointmentPrescriptionDao().insert(appointmentAndPrescription)
        }
    }

    /**
     * For each appointment, maps its summaries and, separately, every diagnostic of those
     * summaries. A join row is built from each summary's summaryId.
     */
    private fun saveSummaryEntities(pairList: List<Pair<String, List<SummaryApiModel>>>) {
        val summaries = arrayListOf<SummaryEntity>()
        val allDiagnostics = arrayListOf<DiagnosticEntity>()
        pairList.map { appointmentPrescriptionCard ->
            summaryEntityMapper.reverse(appointmentPrescriptionCard.second).also {
                summaries.addAll(it)
                val diagnoses = appointmentPrescriptionCard.second.flatMap { summaryApi ->
                    summaryApi.diagnosticApiModels
                }
                // Diagnostics from all summaries of one appointment are mapped in a single reverse
                // call.
                allDiagnostics.addAll(diagnosticEntityMapper.reverse(diagnoses))
            }.map {
                AppointmentSummaryEntity(
                    appointmentId = appointmentPrescriptionCard.first,
                    summaryId = it.summaryId,
                )
            }
        }.flatten().also { appointmentAndPrescription ->
            database.summaryDao().insert(summaries)
            // Summaries are inserted first, then diagnostics, then the appointment joins.
            database.summaryDao().insertDiagnostics(allDiagnostics)
            database.appointmentSummaryDao().insert(appointmentAndPrescription)
        }
    }

    /**
     * The mapped users go to insertOrUpdate, so a user seen again replaces the stored row. An
     * empty list makes both calls with empty lists.
     */
    private fun saveUserApiModels(userApiModels: List<UserApiModel>) {
        userApiModels.let {
            val userEntities = userEntityMapper.reverse(userApiModels)
            saveUserEntities(userEntities)
        }
    }

    /**
     * External users go through insert rather than insertOrUpdate, so what happens to an existing
     * row depends on that DAO's conflict rule.
     */
    private fun saveExternalUserApiModels(externalUserApiModels: List<ExternalUserApiModel>) {
        externalUserApiModels.let {
            val externalUserEntities = externalUserEntityMapper.reverse(externalUserApiModels)
            saveExternalUserEntities(externalUserEntities)
        }
    }

    /**
     * Builds one join per conversation of each appointment and maps all conversations. Both are
     * written together in a transaction.
     */
    private fun saveConversationApiModels(pairList: List<Pair<String, List<ConversationApiModel>>>) {
        val appointmentConversationJoins = pairList.flatMap { appointmentConversations ->
            appointmentConversations.second.map {
                AppointmentConversationEntity(
                    appointmentId = appointmentConversations.first, conversationId = it.conversationId
                )
            }
        }
        val allConversations = pairList.flatMap {
            conversationEntityMapper.reverse(it.second)
        }
        // Called from inside the caller's transaction, so this block nests in it and commits only
        // when the outer one does.
        database.runInTransaction {
            database.conversationDao().insert(allConversations)
            database.appointmentConversationDao().insert(appointmentConversationJoins)
        }
    }

    private fun saveUserEntities(entities: List<UserEntity>) {
        database.userDao().insertOrUpdate(entities)
    }

    private fun saveExternalUserEntities(entities: List<ExternalUserEntity>): List<Long> {
        return database.externalUserDao().insert(entities)
    }

    /**
     * Returns the row ids from the DAO's insert.
     */
    private fun saveServiceEntities(serviceEntities: List<ServiceEntity>): List<Long> {
        return database.serviceDao().insert(serviceEntities)
    }

    /**
     * insertReplace lets the latest group data from the server replace the stored row.
     */
    private fun saveAppointmentGroupEntities(entities: List<AppointmentGroupEntity>): List<Long> {
        return database.appointmentGroupDao().insertReplace(entities)
    }

    /**
     * Also insertReplace. It is called by both save methods and by saveAppointmentGroup.
     */
    private fun saveAppointmentGroupPartialEntities(groupEntities: List<AppointmentPartialGroupEntity>): List<Long> {
        return database.appointmentGroupPartialDao().insertReplace(groupEntities)
    }

    /**
     * Removes an appointment and its child rows in one transaction. Users, subjects, services and
     * groups are left in place. The id is removed from all four sorted lists, including the
     * upcoming list, which no method here writes to.
     */
    override fun deleteAppointmentById(appointmentId: String): Completable {
        return roomQueryFactory.createCompletable {
            database.runInTransaction {
                // Must run before the conversation delete below, because the participant joins are
                // found through these conversation ids.
                val conversationIds = database.conversationDao().getConversationIdsByAppointmentId(appointmentId)

                database.conversationParticipantDao().deleteConversationParticipantEntitiesByConversationIds(conversationIds)
                database.appointmentSummaryDao().delete(appointmentId)
                database.conversationDao().delete(appointmentId)
                database.appointmentParticipantDao().delete(appointmentId)

                database.appointmentPrescriptionDao().delete(appointmentId)
                database.fileMetaDataDao().delete(appointmentId)

                // The appointment row is deleted after its summary, conversation, participant,
                // prescription and file rows.
                database.appointmentDao().delete(appointmentId)
                database.sortedUnenforcedAppointmentIdDao().removeSortedAppointmentIdEntity(appointmentId)
                database.sortedEnforcedAppointmentIdDao().removeSortedAppointmentIdEntity(appointmentId)
                database.sortedArchiveAppointmentIdDao().removeSortedAppointmentIdEntity(appointmentId)
                database.sortedUpcomingAppointmentIdDao().removeSortedUpcomingAppointmentIdEntity(appointmentId)
            }
        }
    }

    /**
     * Writes the group and then its partials, outside any transaction. The Single emits the same
     * group object it was given.
     */
    override fun saveAppointmentGroup(group: AppointmentGroupApiModel): Single<AppointmentGroupApiModel> {
        return roomQueryFactory.createSingle {
            val groupEntity = appointmentGroupEntityMapper.reverse(group)
            saveAppointmentGroupEntities(listOf(groupEntity))
            val groupPartialEntities = group.appointmentGroupPartials.map { appointmentGroupPartialEntityMapper.reverse(it) }
            saveAppointmentGroupPartialEntities(groupPartialEntities)
            group
        }
    }
}
