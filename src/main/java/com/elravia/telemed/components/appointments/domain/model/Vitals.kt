/*
 * Holds one vitals record; each measurement, numeric or not, is stored as a String.
 */
package com.elravia.telemed.components.appointments.domain.model

data class Vitals(
	val height: String,
	val weight: String,
	val fever: String,
	val bloodPressure: String,
	val pulse: String,
	val other: String,
	val allergy: String,
	val additionalSensitivity: String
)
