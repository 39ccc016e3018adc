/*
 * Drug value with the same two fields as DrugApiModel, compared by both.
 */
package com.elravia.telemed.components.appointments.domain.model

data class Drug(
    val id: String,
    val title: String
)
