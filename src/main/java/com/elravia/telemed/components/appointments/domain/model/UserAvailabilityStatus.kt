/*
 * Maps availability states to Int codes 0, 1 and 2; stored values are plain Ints.
 */
package com.elravia.telemed.components.appointments.domain.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class UserAvailabilityStatus {
	companion object {
		const val AVAILABLE = 0
		const val UNAVAILABLE = 1
		const val AWAY = 2
	}
}
