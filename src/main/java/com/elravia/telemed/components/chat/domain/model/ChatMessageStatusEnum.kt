/*
 * Lists the states a chat message can carry, from NONE to DELETED.
 */
package com.elravia.telemed.components.chat.domain.model

enum class ChatMessageStatusEnum {
    NONE,
    SENT,
    DELIVERED,
    READ,
    EDITED,
    DELETED
}
