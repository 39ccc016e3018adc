/*
 * Clears or toggles a close-reason filter's selected flag by copying the model with only that flag
 * changed.
 */
package com.elravia.telemed.components.filters.presentation.extension

import com.elravia.telemed.components.filters.presentation.model.CloseReasonFilterModel

/**
 * Hands back the receiver itself when it is already unselected, so no copy is made.
 */
fun CloseReasonFilterModel.resetSelection() = if (selected) copy(selected = false) else this

fun CloseReasonFilterModel.switchedSelection() = copy(selected = !selected)
