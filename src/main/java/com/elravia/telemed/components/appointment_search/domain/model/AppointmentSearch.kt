/*
 * A search query in the domain layer, tied to the list type it applies to.
 */
package com.elravia.telemed.components.appointment_search.domain.model

data class AppointmentSearch(
    val listType: String,
    val query: String
)
