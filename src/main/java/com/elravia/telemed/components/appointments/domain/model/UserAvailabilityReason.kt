/*
 * Lists availability reasons as string constants; the annotation is dropped at compile time,
 * leaving plain strings.
 */
package com.elravia.telemed.components.appointments.domain.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class UserAvailabilityReason {
	companion object {
		const val ACTIVE = "ACTIVE"
		const val INACTIVE = "INACTIVE"
		const val SIGNED_OUT = "SIGNED_OUT"
		const val ON_A_CALL = "ON_A_CALL"
		const val IN_WAITING_ROOM = "IN_WAITING_ROOM"
	}
}
