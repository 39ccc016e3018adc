/*
 * Pairs a search query with whether it came from an IME action.
 */
package com.elravia.telemed.components.appointments.presentation.view

data class SearchQueryHolder(val query: String, val isImeAction: Boolean)
