package com.elravia.telemed.components.appointments.data.cache.relation_model

import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentPartialGroupEntity

/**
 * Equality compares the entity and the subject list element by element, in order.
 */
data class AppointmentGroupPartialRelation(
        val appointmentPartialGroupEntity: AppointmentPartialGroupEntity,
        val appointmentSubjectRelation: List<AppointmentSubjectRelation>
)
