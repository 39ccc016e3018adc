/*
 * Holds one sort choice; only isSelected is a var and can change after construction.
 */
package com.elravia.telemed.components.filters.domain.model

data class SortingOption(

    val title: Int,
    val sortingType: Int,
    val sortingTitleExt: Int,
    var isSelected: Boolean,
    val listType: String
)
