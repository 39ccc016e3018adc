package com.elravia.telemed.components.appointments.data.cache.relation_model

import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentGroupEntity

/**
 * Equality and hashCode cover the whole nested list of partial relations.
 */
data class AppointmentGroupRelation(
        val appointmentGroupEntity: AppointmentGroupEntity,
        val apptPartialRelations: List<AppointmentGroupPartialRelation>
)
