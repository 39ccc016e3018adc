/*
 * Immutable value holding a group's id, its navigation entries and an archive flag.
 */
package com.elravia.telemed.components.appointment_group.domain.model

data class GroupNavigationDetails(
        val groupId: String,
        val navigationItems: List<GroupNavigationItem>,
        val isArchive: Boolean
)
