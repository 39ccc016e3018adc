/*
 * Implemented by the host activity; EnterGuestNameFragment casts to it to start the conversation.
 */
package com.elravia.telemed.components.conversations.presentation.view

import android.net.Uri

interface IGuestScreen {
    fun startConversation(uri: Uri, guestName: String?)
}
