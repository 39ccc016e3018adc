/*
 * Names the two ends of a date limit, maximum and minimum.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

enum class DateLimitType {
    MAX,
    MIN
}
