/*
 * Clears or toggles a state filter's selected flag, returning the receiver untouched when clearing
 * an item that is already unselected.
 */
package com.elravia.telemed.components.filters.presentation.extension

import com.elravia.telemed.components.filters.presentation.model.StateFilterModel

fun StateFilterModel.resetSelection() = if (selected) copy(selected = false) else this

fun StateFilterModel.switchedSelection() = copy(selected = !selected)
