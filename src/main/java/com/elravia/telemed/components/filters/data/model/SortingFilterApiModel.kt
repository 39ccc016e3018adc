/*
 * Describes one sorting option by integer title, sorting type and extra title, with a mutable
 * selection flag and a list type.
 */
package com.elravia.telemed.components.filters.data.model

data class SortingFilterApiModel(
    val title: Int,
    val sortingType: Int,
    val sortingTitleExt: Int,
    var isSelected: Boolean,
    val listType: String
)
