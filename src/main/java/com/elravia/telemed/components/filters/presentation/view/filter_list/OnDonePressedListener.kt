/*
 * Callbacks for a filter screen's close, done and clear-all actions.
 */
package com.elravia.telemed.components.filters.presentation.view.filter_list

interface OnDonePressedListener {

    fun onClosePressed()
    fun onDonePressed()
    fun onClearAllPressed()
}
