/*
 * Carries a date range in milliseconds, the date field it filters on, and the list type.
 */
package com.elravia.telemed.components.filters.presentation.model

data class FilterDatesModel(val dateFromMilliseconds: Long,
                            val dateToMilliseconds: Long,
                            @DateFilterField val dateFilterField: Int,
                            val listType: String)
