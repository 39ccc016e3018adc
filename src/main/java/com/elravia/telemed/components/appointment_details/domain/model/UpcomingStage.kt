/*
 * Eight Int constants numbered 0 to 7 in declaration order, held in a marker annotation's
 * companion object.
 */
package com.elravia.telemed.components.appointment_details.domain.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * SOURCE retention drops the annotation after compilation.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class UpcomingStage {
    companion object {
        const val SOMEDAY = 0
        const val NEXT_WEEK = 1
        const val THIS_WEEK = 2
        const val TOMORROW = 3
        const val TODAY = 4
        const val THIS_HOUR = 5
        const val NOW = 6
        const val OVERDUE = 7
    }
}
