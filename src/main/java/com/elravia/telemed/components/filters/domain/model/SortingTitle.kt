/*
 * Defines the integer codes for sortable fields, numbered 0 through 10. Source retention keeps the
 * annotation out of compiled output, while the constants stay ordinary compile-time values.
 */
package com.elravia.telemed.components.filters.domain.model

@Retention(AnnotationRetention.SOURCE)
annotation class SortingTitle {
    companion object {
        const val PRIORITY_SCHEDULE = 0
        const val SCHEDULE = 1
        const val PARTICIPANT = 2
        const val CUSTOMER = 3
        const val REGARDING = 4
        const val LAST_CONVERSATION_STATUS = 5
        const val SERVICE = 6
        const val CLOSED = 7
        const val ESTIMATED_TIME_LEFT = 8
        const val APPOINTMENT_CREATOR_SHORT_NAME = 9
        const val IS_GROUP_APPOINTMENT = 10
    }
}
