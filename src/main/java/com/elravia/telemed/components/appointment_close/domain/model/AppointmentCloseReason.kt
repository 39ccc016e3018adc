/*
 * Source-only annotation for Int parameters holding a close reason, with its two accepted values.
 */
package com.elravia.telemed.components.appointment_close.domain.model

@Retention(AnnotationRetention.SOURCE)
annotation class AppointmentCloseReason {
    companion object {
        const val CLOSE_REASON_COMPLETED = 0
        const val CLOSE_REASON_COULD_NOT_CONNECT = 1
    }
}
