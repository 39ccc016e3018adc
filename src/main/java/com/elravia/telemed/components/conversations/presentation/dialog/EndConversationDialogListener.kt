/*
 * Callbacks the end-consultation dialog uses to report the user's choice.
 */
package com.elravia.telemed.components.conversations.presentation.dialog

interface EndConversationDialogListener {
    fun onEnd()
    fun onEndAndClose()
}
