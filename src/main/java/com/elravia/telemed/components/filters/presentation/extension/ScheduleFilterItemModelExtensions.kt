package com.elravia.telemed.components.filters.presentation.extension

import com.elravia.telemed.components.filters.presentation.model.ScheduleFilterModel

/**
 * Returns the same instance when already unselected, otherwise a copy.
 */
fun ScheduleFilterModel.resetSelection() = if (selected) copy(selected = false) else this

fun ScheduleFilterModel.switchedSelection() = copy(selected = !selected)
