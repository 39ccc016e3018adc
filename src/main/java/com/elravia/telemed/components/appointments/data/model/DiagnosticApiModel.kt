/*
 * Holds one diagnostic entry linked by summaryId; its id may be null.
 */
package com.elravia.telemed.components.appointments.data.model

data class DiagnosticApiModel(
    val id: Int?,
    val summaryId: Int,
    val description: String,
    val note: String
)
