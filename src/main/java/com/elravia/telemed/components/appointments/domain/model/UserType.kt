/*
 * Encodes user kinds as Int codes: 0 for patient, 1 for clinician.
 */
package com.elravia.telemed.components.appointments.domain.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class UserType {
	companion object {
		const val PATIENT = 0
		const val CLINICIAN = 1
	}
}
