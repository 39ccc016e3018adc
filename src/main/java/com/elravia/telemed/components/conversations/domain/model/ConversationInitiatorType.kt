/*
 * IntDef annotation limiting initiator-type Ints to the three companion constants; with source
 * retention, only lint checks it and nothing is enforced at runtime.
 */
package com.elravia.telemed.components.conversations.domain.model

import androidx.annotation.IntDef

/**
 * A new initiator constant must be added both to this list and to the companion object, or lint
 * rejects it.
 */
@IntDef(
        ConversationInitiatorType.DIALER,
        ConversationInitiatorType.PARTICIPANT,
        ConversationInitiatorType.FUTURE_APPOINTMENT_CONSENT_DIALER
)
@Retention(AnnotationRetention.SOURCE)
annotation class ConversationInitiatorType {
    companion object {
        const val DIALER = 0
        const val PARTICIPANT = 1
        const val FUTURE_APPOINTMENT_CONSENT_DIALER = 2
    }
}
