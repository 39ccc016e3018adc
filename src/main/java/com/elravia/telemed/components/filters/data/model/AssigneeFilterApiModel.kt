/*
 * Carries one assignee filter option as an integer title, a selection flag and a list type.
 */
package com.elravia.telemed.components.filters.data.model

data class AssigneeFilterApiModel(
    val title: Int,
    val isSelected: Boolean,
    val listType: String
)
