package com.elravia.telemed.components.appointment_details.data.cache.relation_model

import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentGroupRelation
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentSubjectRelation

/**
 * Only the constructor properties count in equals, hashCode, toString and copy; copy() gives the
 * body properties below fresh empty lists.
 */
data class AppointmentDetailsRelation(
    val appointmentEntity: AppointmentEntity,
    val serviceCardRelation: List<ServiceCardRelation>,
    val participantIds : List<Int>,
    val subjectRelation: List<AppointmentSubjectRelation>,
    val conversationIds: List<Int>,
    val fileMetaDataIds: List<Int>,
    val summaryIds : List<Int>,
    val groupRelation : List<AppointmentGroupRelation>) {
    val relevantPrescriptionsIds: List<Int> = ArrayList()
    /**
     * Starts empty; as a var it holds entries only after a later assignment.
     */
    var participantEntities: List<DetailsParticipantCardRelation> = ArrayList()
    var userEntities: List<UserEntity> = ArrayList()
    var conversationEntities: List<DetailsConversationCardRelation> = ArrayList()
}
