/*
 * Holds an external user's id, name and gender, all as non-null strings.
 */
package com.elravia.telemed.components.appointments.data.model

data class ExternalUserApiModel(
    val id: String,
    val name: String,
    val gender: String
)
