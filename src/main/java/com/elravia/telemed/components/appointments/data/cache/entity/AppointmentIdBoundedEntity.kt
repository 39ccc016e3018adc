package com.elravia.telemed.components.appointments.data.cache.entity

/**
 * Child rows bound to their parent through one key column. A summary's diagnostics are bound by
 * their summary id, which is the column SummaryRelation matches.
 */
interface AppointmentIdBoundedEntity {

    companion object {

        const val APPOINTMENT_COLUMN = DiagnosticEntity.SUMMARY_ID_COLUMN
    }
}
