/*
 * Presentation-side pair of a list type and its search text.
 */
package com.elravia.telemed.components.appointment_search.presentation.model

data class AppointmentSearchModel(
    val listType: String,
    val query: String
)
