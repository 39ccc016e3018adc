/*
 * A sorting option with a title resource, a sort type and an extra title value. Only isSelected
 * can change, and toggling it changes equality and the hash code.
 */
package com.elravia.telemed.components.filters.presentation.model

import androidx.annotation.StringRes

data class SortingFilterModel(@StringRes val title: Int,
                              val sortingType: Int,
                              val sortingTitleExt: Int,
                              var isSelected: Boolean,
                              val listType: String)
