/*
 * A source-retained annotation whose integer constants code the appointment close reasons:
 * completed, cancelled and unavailable.
 */
package com.elravia.telemed.components.filters.domain.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class AppointmentCloseReason {
    companion object {
        const val COMPLETED = 2
        const val CANCELLED = 3
        const val UNAVAILABLE = 4
    }
}
