/*
 * Serializable slot whose from and to bounds are Double values.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.model

import java.io.Serializable

data class TimeSlotModel(val from: Double, val to: Double) : Serializable
