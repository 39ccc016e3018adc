/*
 * Holds two integer codes, 0 and 1, for the sortingTitleExt field.
 */
package com.elravia.telemed.components.filters.domain.model

@Retention(AnnotationRetention.SOURCE)
annotation class SortingTitleExt {
    companion object {
        const val ACDC = 0
        const val AZ = 1
    }
}
