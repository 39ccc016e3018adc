/*
 * A source-retained annotation whose integer constants code the appointment states: upcoming is 0,
 * overdue is 1 and ongoing is 2.
 */
package com.elravia.telemed.components.filters.domain.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class AppointmentState {
    companion object {
        const val UPCOMING = 0
        const val OVERDUE = 1
        const val ONGOING = 2
    }
}
