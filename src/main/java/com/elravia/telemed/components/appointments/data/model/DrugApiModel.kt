/*
 * Plain drug record holding an id and a title; two instances are equal only when both fields
 * match.
 */
package com.elravia.telemed.components.appointments.data.model

data class DrugApiModel(
    val id: String,
    val title: String
)
