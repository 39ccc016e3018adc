/*
 * Translates the integer initiator code to the GraphQL ConversationInitiatorType enum and back: 0
 * is DIALER, 1 is PARTICIPANT and 2 is FUTURE_APPOINTMENT_CONSENT_DIALER.
 */
package com.elravia.telemed.components.conversations.data.mapper

import com.elravia.telemed.apollo.type.ConversationInitiatorType
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ConversationInitiatorMapper @Inject constructor() : BaseMapper<Int, ConversationInitiatorType>() {

    override fun map(from: Int): ConversationInitiatorType {
        // Any other integer, for example 3, has no enum value and throws IllegalStateException.
        return when (from) {
            1 -> ConversationInitiatorType.PARTICIPANT
            0 -> ConversationInitiatorType.DIALER
            2 -> ConversationInitiatorType.FUTURE_APPOINTMENT_CONSENT_DIALER
            else -> throw IllegalStateException("Unknown conversation status $from")
        }
    }

    override fun reverse(to: ConversationInitiatorType): Int {
        return when (to) {
            ConversationInitiatorType.PARTICIPANT -> 1
            ConversationInitiatorType.DIALER -> 0
            ConversationInitiatorType.FUTURE_APPOINTMENT_CONSENT_DIALER -> 2
            // $UNKNOWN has no integer code, so reverse throws instead of choosing one.
            ConversationInitiatorType.`$UNKNOWN` -> throw IllegalStateException("Unknown conversation status")
        }
    }
}
