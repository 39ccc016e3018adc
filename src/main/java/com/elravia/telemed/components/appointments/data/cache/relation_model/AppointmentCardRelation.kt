/*
 * Builds one appointment card from Room's cache by embedding the appointment row and attaching the
 * rows linked to it. Room fills the embedded columns from the query, then runs an extra query per
 * @Relation field, matching the appointment's id, service, subject or group column against the
 * related table. Join tables give back only their projected id column, while file metadata is
 * reached through a junction table. Room leaves the @Ignore lists in the class body empty, so
 * other code must fill them after the query returns.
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
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentAndFileMetaDataJoin
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentPrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentSummaryEntity

/**
 * Any relation with no matching rows gives an empty list, not null. Fields with a projection hold
 * only that id column of the join rows; for example, two participant join rows give a
 * participantIds list of two Ints. fileMetaDataIds holds whole FileMetaDataEntity rows, found
 * through the junction table.
 */
data class AppointmentCardRelation(
        @Embedded
        val appointmentEntity: AppointmentEntity,
        @Relation(parentColumn = AppointmentEntity.SERVICE_ID_COLUMN, entityColumn = ServiceEntity.ID_COLUMN)
        val services: List<ServiceEntity>,
        @Relation(entity = AppointmentParticipantEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentParticipantEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentParticipantEntity.PARTICIPANT_ID_COLUMN])
        val participantIds: List<Int>,
        @Relation(entity = AppointmentSubjectEntity::class, parentColumn = AppointmentEntity.SUBJECT_ID_COLUMN, entityColumn = AppointmentSubjectEntity.ID_COLUMN)
        val subjectRelation: List<AppointmentSubjectRelation>,
        @Relation(entity = AppointmentConversationEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentConversationEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentConversationEntity.CONVERSATION_ID_COLUMN])
        val conversationIds: List<Int>,
        @Relation(parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = FileMetaDataEntity.ID_COLUMN, associateBy = Junction(AppointmentAndFileMetaDataJoin::class, parentColumn = AppointmentAndFileMetaDataJoin.APPOINTMENT_ID_COLUMN, entityColumn = AppointmentAndFileMetaDataJoin.FILE_META_DATA_ID_COLUMN))
        val fileMetaDataIds: List<FileMetaDataEntity>,
        @Relation(entity = AppointmentPrescriptionEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentPrescriptionEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentPrescriptionEntity.PRESCRIPTION_ID_COLUMN])
        val prescriptionIds: List<Long>,
        @Relation(entity = AppointmentSummaryEntity::class, parentColumn = AppointmentEntity.ID_COLUMN, entityColumn = AppointmentSummaryEntity.APPOINTMENT_ID_COLUMN, projection = [AppointmentSummaryEntity.SUMMARY_ID_COLUMN])
        val summaryIds: List<Int>,
        @Relation(entity = AppointmentGroupEntity::class, parentColumn = AppointmentEntity.APPT_GROUP_ID_COLUMN, entityColumn = AppointmentGroupEntity.GROUP_ID_COLUMN)
        val groupRelation: List<AppointmentGroupRelation>
) {
    // These @Ignore fields sit in the body rather than the constructor, so equals, hashCode and
    // copy skip them, and a copy() starts with all five lists empty.
    @Ignore
    val relevantPrescriptionIds: MutableList<Long> = ArrayList()

    // Declared var, unlike the val lists, so the whole list can be replaced as well as filled in
    // place.
    @Ignore
    var participantEntities: MutableList<ParticipantEntity> = ArrayList()

    @Ignore
    var conversationCardRelations: MutableList<ConversationCardRelation> = ArrayList()

    @Ignore
    val userEntities: MutableList<UserEntity> = ArrayList()

    // Room never reads or writes this list, so it stays empty until code outside the query adds to
    // it.
    @Ignore
    val summaryRelations: MutableList<SummaryRelation> = ArrayList()
}
