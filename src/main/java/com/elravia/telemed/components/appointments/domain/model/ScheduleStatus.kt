/*
 * Defines five integer status codes, 0 to 4, for Int fields marked with this annotation. Source
 * retention means it only documents the allowed values and adds nothing at runtime.
 */
package com.elravia.telemed.components.appointments.domain.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ScheduleStatus {
    companion object {
        const val CREATED: Int = 0
        const val IN_PROGRESS: Int = 1
        const val COMPLETED: Int = 2
        const val CANCELLED: Int = 3
        const val DELETED: Int = 4
    }
}
