/*
 * Immutable entry for one appointment in a group's navigation, with nullable name parts and a
 * selection flag.
 */
package com.elravia.telemed.components.appointment_group.domain.model

data class GroupNavigationItem(
        val appointmentId: String,
        val firstName: String?,
        val middleName: String?,
        val lastName: String?,
        val title: String?,
        val isSelected: Boolean
)
