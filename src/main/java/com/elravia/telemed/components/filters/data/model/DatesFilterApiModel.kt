/*
 * Holds a date range as two millisecond values, plus an integer naming the date field filtered on
 * and a list type.
 */
package com.elravia.telemed.components.filters.data.model

data class DatesFilterApiModel(
    val dateFromMilliseconds: Long,
    val dateToMilliseconds: Long,
    val dateFilterField: Int,
    val listType: String
)
