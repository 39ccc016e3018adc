package com.elravia.telemed.components.appointments.data.cache.relation_model

import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.FileMetaDataEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity

data class AppointmentCardRelation(
        val appointmentEntity: AppointmentEntity,
        val services: List<ServiceEntity>,
        val participantIds: List<Int>,
        val subjectRelation: List<AppointmentSubjectRelation>,
        val conversationIds: List<Int>,
        val fileMetaDataIds: List<FileMetaDataEntity>,
        val prescriptionIds: List<Long>,
        val summaryIds: List<Int>,
        val groupRelation: List<AppointmentGroupRelation>
) {
    /**
     * Declared in the body, so excluded from equals, hashCode, toString and copy; a copy starts
     * with these lists empty.
     */
    val relevantPrescriptionIds: MutableList<Long> = ArrayList()

    /**
     * Only this and conversationCardRelations are var, so they can be replaced whole; the others
     * only change in place.
     */
    var participantEntities: MutableList<ParticipantEntity> = ArrayList()

    var conversationCardRelations: MutableList<ConversationCardRelation> = ArrayList()

    val userEntities: MutableList<UserEntity> = ArrayList()

    val summaryRelations: MutableList<SummaryRelation> = ArrayList()
}
