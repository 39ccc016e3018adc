/*
 * Contract with three callbacks; backToChat accepts nullable time, appointment id and caller name.
 */
package com.elravia.telemed.components.conversations.presentation.view

interface ConversationActivity {

    fun conversationEnded()

    fun backToChat(conversationTime: Long?, appointmentId: String?, callerName: String?)

    fun bringToFront()
}
