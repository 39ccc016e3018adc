/*
 * Builds fresh AssigneeFilterModel instances with the selection flag flipped or cleared, keeping
 * title and listType.
 */
package com.elravia.telemed.components.filters.presentation.extension

import com.elravia.telemed.components.filters.presentation.model.AssigneeFilterModel

fun AssigneeFilterModel.switchSelection() = AssigneeFilterModel(title, !isSelected, listType)

fun AssigneeFilterModel.resetSelection() = AssigneeFilterModel(title, false, listType)
