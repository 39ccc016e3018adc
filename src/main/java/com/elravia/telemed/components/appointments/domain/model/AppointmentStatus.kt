/*
 * Integer status codes for appointments, held on an annotation class with source-only retention.
 */
package com.elravia.telemed.components.appointments.domain.model

@Retention(AnnotationRetention.SOURCE)
annotation class AppointmentStatus {
    companion object {
        /**
         * Codes run consecutively from 0 to 6.
         */
        const val OPENED = 0
        const val ONGOING = 1
        const val COMPLETED = 2
        const val CANCELED = 3
        const val COULD_NOT_CONNECT = 4
        const val DELETED = 5
        const val DRAFT = 6
    }
}
