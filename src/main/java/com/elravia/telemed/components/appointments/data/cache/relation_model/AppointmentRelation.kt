/*
 * Holds an appointment row together with the rows linked to it, as Room reads them from the cache.
 * Room first maps the appointment's own columns, then runs one extra query for each @Relation.
 * Each of those queries matches a key from the appointment row against a column in the related
 * table. Single-key links (service, subject and group) come back as lists that are empty when
 * nothing matches. Join tables are reduced to ID lists, and file metadata is reached through a
 * many-to-many junction. The @Ignore lists are never filled by Room, so other code must fill them.
 */
package com.elravia.telemed.components.appointments.data.cache.relation_model

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentGroupEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity
import com.elravia.telemed.components.appointments.data.cache.entity.FileMetaDataEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentAndFileMetaDataJoin
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentPrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentSummaryEntity

/**
 * Each relation compares parentColumn in the embedded appointment with entityColumn in the target
 * table. A projection on a join-table entity returns only the named column. That is why
 * participants, conversations, prescriptions and summaries arrive here as List<Int> rather than as
 * entity objects. Files are different: the junction lets fileMetaDataEntities hold whole
 * FileMetaDataEntity rows without a join entity in this class.
 */
data class AppointmentRelation(
    @Embedded
    val appointmentEntity: AppointmentEntity,
    @Relation(parentColumn = AppointmentEntity.SERVICE_ID_COLUMN, entityColumn = ServiceEntity.ID_COLUMN)
    val serviceEntity: List<ServiceEntity>,
    @Relation(entity = AppointmentParticipantEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentParticipantEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentParticipantEntity.PARTICIPANT_ID_COLUMN])
    val participantIds: List<Int>,
    @Relation(entity = AppointmentSubjectEntity::class, parentColumn = AppointmentEntity.SUBJECT_ID_COLUMN, entityColumn = AppointmentSubjectEntity.ID_COLUMN)
    val subjectRelation: List<AppointmentSubjectRelation>,
    @Relation(entity = AppointmentConversationEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentConversationEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentConversationEntity.CONVERSATION_ID_COLUMN])
    val conversationIds: List<Int>,
    @Relation(parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = FileMetaDataEntity.ID_COLUMN, associateBy = Junction(AppointmentAndFileMetaDataJoin::class, parentColumn = AppointmentAndFileMetaDataJoin.APPOINTMENT_ID_COLUMN, entityColumn = AppointmentAndFileMetaDataJoin.FILE_META_DATA_ID_COLUMN))
    val fileMetaDataEntities: List<FileMetaDataEntity>,
    @Relation(entity = AppointmentPrescriptionEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentPrescriptionEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentPrescriptionEntity.PRESCRIPTION_ID_COLUMN])
    val prescriptionIds: List<Int>,
    @Relation(entity = AppointmentSummaryEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentSummaryEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentSummaryEntity.SUMMARY_ID_COLUMN])
    val summaryIds: List<Int>,
    @Relation(entity = AppointmentGroupEntity::class, parentColumn = AppointmentEntity.APPT_GROUP_ID_COLUMN, entityColumn = AppointmentGroupEntity.GROUP_ID_COLUMN)
    val groupRelation: List<AppointmentGroupRelation>
) {
    // Room skips @Ignore fields, so every instance it builds starts with an empty list here. Any
    // contents come from code outside the query.
    @Ignore
    var participantEntities: MutableList<ParticipantEntity> = ArrayList()
    // This list and participantEntities are var, so the whole list can be replaced. The val lists
    // below can only be changed in place.
    @Ignore
    var conversationRelations: MutableList<ConversationRelation> = ArrayList()
    @Ignore
    val prescriptionEntities: MutableList<PrescriptionEntity> = ArrayList()
    @Ignore
    val summaryRelations: MutableList<SummaryRelation> = ArrayList()
    @Ignore
    val userEntities: MutableList<UserEntity> = ArrayList()
}
