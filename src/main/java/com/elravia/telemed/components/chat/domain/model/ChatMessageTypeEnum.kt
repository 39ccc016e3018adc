/*
 * Lists the kinds of chat message packet, including file packets.
 */
package com.elravia.telemed.components.chat.domain.model

enum class ChatMessageTypeEnum {
    MESSAGE,
    SYMPTOM,
    SYSTEM,
    ACTION_DIALOG,
    FILE;
}
