/*
 * Receives the choice from SuggestToUpdateDialog: true to update, false to decline.
 */
package com.elravia.telemed.components.dialogs

interface SuggestToUpdateListener {
    fun onSuggestToUpdate(update: Boolean)
}
