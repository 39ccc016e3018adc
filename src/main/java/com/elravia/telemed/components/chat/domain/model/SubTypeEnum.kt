/*
 * Lists the conversation lifecycle events and appointment creation that a message attribute can
 * give as its subtype.
 */
package com.elravia.telemed.components.chat.domain.model

enum class SubTypeEnum {
    CONVERSATION_CREATED,
    CONVERSATION_DISCONNECTED,
    CONVERSATION_UNANSWERED,
    CONVERSATION_ENDED,
    CONVERSATION_DECLINED,
    CONVERSATION_PENDING,
    CONVERSATION_DROPPED,
    APPOINTMENT_CREATED
}
