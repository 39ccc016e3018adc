/*
 * Classifies which ends of a from–to date filter currently hold a value.
 */
package com.elravia.telemed.components.filters.presentation.extension

enum class DateRangeType {
    COMPLETE, FROM, TO, NONE
}
