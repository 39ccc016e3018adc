package com.elravia.telemed.components.appointments.data.cache.relation_model

import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.FileMetaDataEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity

/**
 * Only the constructor values take part in equals, hashCode, toString and copy. The lists declared
 * in the body do not, so two relations that differ only there compare equal.
 */
data class AppointmentRelation(
    val appointmentEntity: AppointmentEntity,
    val serviceEntity: List<ServiceEntity>,
    val participantIds: List<Int>,
    val subjectRelation: List<AppointmentSubjectRelation>,
    val conversationIds: List<Int>,
    val fileMetaDataEntities: List<FileMetaDataEntity>,
    val prescriptionIds: List<Int>,
    val summaryIds: List<Int>,
    val groupRelation: List<AppointmentGroupRelation>
) {
    /**
     * Starts empty and is assigned after construction. copy() does not carry it over, so a copied
     * relation begins with an empty list.
     */
    var participantEntities: List<ParticipantEntity> = ArrayList()
    var conversationRelations: List<ConversationRelation> = ArrayList()
    val prescriptionEntities: List<PrescriptionEntity> = ArrayList()
    val summaryRelations: List<SummaryRelation> = ArrayList()
    val userEntities: List<UserEntity> = ArrayList()
}
