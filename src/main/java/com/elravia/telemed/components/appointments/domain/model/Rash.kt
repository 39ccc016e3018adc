/*
 * Holds free-text descriptions of a rash as five immutable String fields.
 */
package com.elravia.telemed.components.appointments.domain.model

data class Rash(
    val affectedBodyArea: String,
    val mainAffectedAreas: String,
    val mainPrimaryLesions: String,
    val secondaryLesions: String,
    val notes: String
)
