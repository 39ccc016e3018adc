/*
 * Defines two trigger method strings as constants; the annotation itself is kept only in source.
 */
package com.elravia.telemed.components.appointments.domain.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class TriggerMethod {
	companion object {
		const val CHECKED_PROVIDERS = "CHECKED_PROVIDERS"
		const val EXPECTED_TIME = "EXPECTED_TIME"
	}
}
