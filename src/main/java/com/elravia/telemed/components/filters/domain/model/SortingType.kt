/*
 * Defines the sort direction codes: DESC is 0 and ASC is 1.
 */
package com.elravia.telemed.components.filters.domain.model

@Retention(AnnotationRetention.SOURCE)
annotation class SortingType {
    companion object {
        const val DESC = 0
        const val ASC = 1
    }
}
