/*
 * Holds one appointment row as Room loads it for the details screen, along with rows and ids from
 * linked tables and slots that other code fills afterwards. Room reads the embedded appointment
 * first, then runs one extra query per @Relation field, matching a column of the appointment
 * against a column of the related table. Fields marked @Ignore are never read from the database,
 * so they stay empty until a caller assigns them or adds to them.
 */
package com.elravia.telemed.components.appointment_details.data.cache.relation_model

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentGroupEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentAndFileMetaDataJoin
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentSummaryEntity
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentGroupRelation
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentSubjectRelation

/**
 * Service, subject and group are matched through foreign-key columns stored on the appointment,
 * while participants, conversations, files and summaries are matched through the appointment id in
 * join tables. The four projected relations select just one id column, so they yield plain Ints
 * rather than entities, and an appointment with no matching rows gets an empty list.
 */
data class AppointmentDetailsRelation(
    @Embedded
    val appointmentEntity: AppointmentEntity,
    @Relation(entity = ServiceEntity::class, parentColumn = AppointmentEntity.SERVICE_ID_COLUMN, entityColumn = ServiceEntity.ID_COLUMN)
    val serviceCardRelation: List<ServiceCardRelation>,
    @Relation(entity = AppointmentParticipantEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentParticipantEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentParticipantEntity.PARTICIPANT_ID_COLUMN])
    val participantIds : List<Int>,
    @Relation(entity = AppointmentSubjectEntity::class, parentColumn = AppointmentEntity.SUBJECT_ID_COLUMN, entityColumn = AppointmentSubjectEntity.ID_COLUMN)
    val subjectRelation: List<AppointmentSubjectRelation>,
    @Relation(entity = AppointmentConversationEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentConversationEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentConversationEntity.CONVERSATION_ID_COLUMN])
    val conversationIds: List<Int>,
    @Relation(entity = AppointmentAndFileMetaDataJoin::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentAndFileMetaDataJoin.APPOINTMENT_ID_COLUMN, projection = [AppointmentAndFileMetaDataJoin.FILE_META_DATA_ID_COLUMN])
    val fileMetaDataIds: List<Int>,
    @Relation(entity = AppointmentSummaryEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentSummaryEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentSummaryEntity.SUMMARY_ID_COLUMN])
    val summaryIds : List<Int>,
    @Relation(entity = AppointmentGroupEntity::class, parentColumn = AppointmentEntity.APPT_GROUP_ID_COLUMN, entityColumn = AppointmentGroupEntity.GROUP_ID_COLUMN)
    val groupRelation : List<AppointmentGroupRelation>) {
    // The reference is final, so callers fill this list in place rather than replacing it.
    @Ignore
    val relevantPrescriptionsIds: MutableList<Int> = ArrayList()
    // Empty after loading; participant cards must be assigned or added here by calling code.
    @Ignore
    var participantEntities: MutableList<DetailsParticipantCardRelation> = ArrayList()
    // Typed as a read-only List, so it can only be swapped out whole, not added to.
    @Ignore
    var userEntities: List<UserEntity> = ArrayList()
    @Ignore
    var conversationEntities: MutableList<DetailsConversationCardRelation> = ArrayList()
}
