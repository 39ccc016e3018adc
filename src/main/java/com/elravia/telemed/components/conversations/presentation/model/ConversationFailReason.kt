/*
 * Enumerates the four named reasons a conversation can fail with.
 */
package com.elravia.telemed.components.conversations.presentation.model

enum class ConversationFailReason {
    Declined,
    Unanswered,
    Invalid,
    Other;
}
