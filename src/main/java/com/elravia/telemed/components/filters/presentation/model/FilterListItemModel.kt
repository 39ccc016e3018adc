/*
 * Pairs an appointment filter type with the display title shown for it in a list.
 */
package com.elravia.telemed.components.filters.presentation.model

import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType

data class FilterListItemModel(val type: AppointmentFilterType,
                               val title: String)
