/*
 * An assignee filter option with a string resource title and a list type. As a plain class, it
 * compares by identity, not by its fields.
 */
package com.elravia.telemed.components.filters.presentation.model

import androidx.annotation.StringRes

class AssigneeFilterModel(@StringRes val title: Int,
                          val isSelected: Boolean,
                          val listType: String)
