/*
 * Names two integer schedule kinds, 0 and 1, for Int fields marked with this source-only
 * annotation.
 */
package com.elravia.telemed.components.appointments.domain.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ScheduleType {
    companion object {
        const val WALK_IN: Int = 0
        const val SCHEDULED: Int = 1
    }
}
