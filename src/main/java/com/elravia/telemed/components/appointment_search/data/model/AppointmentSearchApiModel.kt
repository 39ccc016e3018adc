/*
 * Holds a search query together with the list type it belongs to, for the data layer.
 */
package com.elravia.telemed.components.appointment_search.data.model

data class AppointmentSearchApiModel(
    val listType: String,
    val query: String
)
