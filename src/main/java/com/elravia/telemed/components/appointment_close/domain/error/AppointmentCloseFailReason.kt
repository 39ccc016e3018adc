/*
 * Holds the integer codes for why closing an appointment failed. With SOURCE retention, the
 * annotation is not kept in compiled classes.
 */
package com.elravia.telemed.components.appointment_close.domain.error

import kotlin.annotation.AnnotationRetention

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class AppointmentCloseFailReason {
    companion object {
        const val NO_ONGOING_CONVERSATIONS = 0
        const val MISSING_SUMMARY = 1
        const val INVALID_PRESCRIPTION = 2
        const val MISSING_PERMISSION = 3
        const val UNKNOWN = 4
    }
}
