/*
 * Limits an Int to the date-filter constants NONE, SCHEDULED or CLOSED. Source retention means
 * only lint checks this, and nothing checks it at runtime.
 */
package com.elravia.telemed.components.filters.presentation.model

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(DateFilterField.NONE, DateFilterField.SCHEDULED, DateFilterField.CLOSED)
@Retention(AnnotationRetention.SOURCE)
annotation class DateFilterField {
    companion object {
        const val NONE = 0
        const val SCHEDULED = 1
        const val CLOSED = 2
    }
}
