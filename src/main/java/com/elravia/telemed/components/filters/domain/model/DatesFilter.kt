/*
 * Holds a date range in milliseconds, a search option code and a list type, with a companion that
 * picks the default search field code for each list type.
 */
package com.elravia.telemed.components.filters.domain.model

data class DatesFilter(

    val dateFromMilliseconds: Long,
    val dateToMilliseconds: Long,
    val dateSearchOption: Int,
    val listType: String
) {
    companion object {
        const val DEFAULT_DATE = -1L

        private const val DEFAULT_DATE_FILTER_FIELD = 1
        private const val DEFAULT_DATE_FILTER_FIELD_ARCHIVED = 2

        /**
         * Matching is exact and case-sensitive: ENFORCED or UNENFORCED gives 1, ARCHIVE gives 2,
         * and any other string throws IllegalStateException.
         */
        fun getDefaultDatesFilterField(listType: String): Int {
            return when (listType) {
                "ENFORCED",
                "UNENFORCED" ->
                    DEFAULT_DATE_FILTER_FIELD
                "ARCHIVE" ->
                    DEFAULT_DATE_FILTER_FIELD_ARCHIVED
                else ->
                    throw IllegalStateException("Unexpected list type: $listType")
            }
        }
    }
}
