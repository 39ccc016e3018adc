/*
 * Translates the GraphQL enums for message type, message status and system sub-type into the app's
 * domain enums, one constant to one constant. The fragment mappers in this package call these
 * while building data models, so every network enum value passes through here before domain code
 * sees it.
 */
package com.elravia.telemed.components.chat.data.mapper.qraph_ql

import com.elravia.telemed.apollo.type.ChatMessageStatus
import com.elravia.telemed.apollo.type.ChatMessageType
import com.elravia.telemed.apollo.type.SubType
import com.elravia.telemed.components.chat.domain.model.ChatMessageStatusEnum
import com.elravia.telemed.components.chat.domain.model.ChatMessageTypeEnum
import com.elravia.telemed.components.chat.domain.model.SubTypeEnum

/**
 * Any ChatMessageType constant not matched below reaches the else branch and throws
 * IllegalStateException. ChatMessagePacketFragmentMapper calls this while building a packet, so
 * the whole packet then fails to map.
 */
fun ChatMessageType.toChatMessageTypeEnum(): ChatMessageTypeEnum {
    return when (this) {
        ChatMessageType.MESSAGE -> ChatMessageTypeEnum.MESSAGE
        ChatMessageType.SYMPTOM -> ChatMessageTypeEnum.SYMPTOM
        ChatMessageType.SYSTEM -> ChatMessageTypeEnum.SYSTEM
        ChatMessageType.ACTION_DIALOG -> ChatMessageTypeEnum.ACTION_DIALOG
        ChatMessageType.FILE -> ChatMessageTypeEnum.FILE
        else -> throw IllegalStateException("Unknown ChatMessageType type")
    }
}

/**
 * This is applied to each element of a message's status list; for example, [SENT, DELIVERED]
 * becomes [SENT, DELIVERED] of ChatMessageStatusEnum. A single unmatched status throws and
 * abandons the whole message.
 */
fun ChatMessageStatus.toChatMessageStatusEnum(): ChatMessageStatusEnum {
    return when (this) {
        ChatMessageStatus.NONE -> ChatMessageStatusEnum.NONE
        ChatMessageStatus.SENT -> ChatMessageStatusEnum.SENT
        ChatMessageStatus.DELIVERED -> ChatMessageStatusEnum.DELIVERED
        ChatMessageStatus.READ -> ChatMessageStatusEnum.READ
        ChatMessageStatus.EDITED -> ChatMessageStatusEnum.EDITED
        ChatMessageStatus.DELETED -> ChatMessageStatusEnum.DELETED
        else -> throw IllegalStateException("Unknown ChatMessageStatus type")
    }
}

/**
 * The attribute mapper calls this only for a non-null subType, so a missing sub-type stays null. A
 * present but unmatched constant still throws IllegalStateException.
 */
fun SubType.toSubTypeEnum(): SubTypeEnum {
    return when (this) {
        SubType.CONVERSATION_CREATED -> SubTypeEnum.CONVERSATION_CREATED
        SubType.CONVERSATION_DISCONNECTED -> SubTypeEnum.CONVERSATION_DISCONNECTED
        SubType.CONVERSATION_UNANSWERED -> SubTypeEnum.CONVERSATION_UNANSWERED
        SubType.CONVERSATION_ENDED -> SubTypeEnum.CONVERSATION_ENDED
        SubType.CONVERSATION_DECLINED -> SubTypeEnum.CONVERSATION_DECLINED
        SubType.CONVERSATION_PENDING -> SubTypeEnum.CONVERSATION_PENDING
        SubType.CONVERSATION_DROPPED -> SubTypeEnum.CONVERSATION_DROPPED
        SubType.APPOINTMENT_CREATED -> SubTypeEnum.APPOINTMENT_CREATED
        else -> throw IllegalStateException("Unknown SubType type")
    }
}
