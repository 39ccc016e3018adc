/*
 * A day label paired with a list of hour pairs held as strings.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.model

import kotlin.Pair

data class OutOfHoursItemModel(val day: String, val hours: List<Pair<String, String>>)
