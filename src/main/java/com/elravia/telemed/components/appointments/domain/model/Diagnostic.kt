/*
 * Holds a diagnostic linked to a summary by summaryId, with a nullable id of its own.
 */
package com.elravia.telemed.components.appointments.domain.model

data class Diagnostic(val id: Int?, val summaryId:Int, val description: String, val note: String)
