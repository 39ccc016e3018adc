/*
 * Holds a rash description as five String fields covering body areas, lesions and notes.
 */
package com.elravia.telemed.components.appointments.data.model

data class RashApiModel(
    val affectedBodyArea: String,
    val mainAffectedAreas: String,
    val mainPrimaryLesions: String,
    val secondaryLesions: String,
    val notes: String
)
