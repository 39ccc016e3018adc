/*
 * Defines integer codes for time period units, from NONE at 0 through YEAR at 4.
 */
package com.elravia.telemed.components.appointments.data.model

import kotlin.annotation.AnnotationRetention

/**
 * With source retention the annotation is dropped at compile time, so only the Int constants reach
 * runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TimePeriodUnit {
    companion object {
        const val NONE = 0
        const val DAY = 1
        const val WEEK = 2
        const val MONTH = 3
        const val YEAR = 4
    }
}
