/*
 * Exception with a fixed message, signalling that the user has no active conversation.
 */
package com.elravia.telemed.components.session_restore.domain.model

class NoActiveConversationException: Exception("User has no active conversations")
