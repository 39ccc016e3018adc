/*
 * Holds the two ids that the session lookup yields for the active conversation.
 */
package com.elravia.telemed.components.session_restore.data.model

data class ActiveConversationApiModel(
    val conversationId: Int,
    val appointmentId: String
)
