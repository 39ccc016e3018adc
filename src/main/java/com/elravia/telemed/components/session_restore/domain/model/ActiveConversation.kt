/*
 * Pairs a conversation with its appointment id and a flag marking whether it is incoming.
 */
package com.elravia.telemed.components.session_restore.domain.model

import com.elravia.telemed.components.conversations.domain.model.Conversation

data class ActiveConversation(val appointmentId: String,
                              val conversation: Conversation,
                              val incoming: Boolean)
