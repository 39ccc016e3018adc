/*
 * IntDef annotation restricting status Ints to eleven codes from 0 to 10; because it is
 * source-retained, only lint enforces it, and values arriving at runtime go unchecked.
 */
package com.elravia.telemed.components.conversations.domain.model

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(value = [ConversationStatus.CONNECTING, ConversationStatus.CREATED, ConversationStatus.DECLINED, ConversationStatus.DISCONNECTED, ConversationStatus.DROPPED, ConversationStatus.ENDED, ConversationStatus.FAILED, ConversationStatus.IN_PROGRESS, ConversationStatus.PENDING, ConversationStatus.UNANSWERED, ConversationStatus.NO_CONVERSATION])
annotation class ConversationStatus {
    companion object {
        const val CONNECTING = 0
        const val CREATED = 1
        const val DECLINED = 2
        const val DISCONNECTED = 3
        const val DROPPED = 4
        const val ENDED = 5
        const val FAILED = 6
        const val IN_PROGRESS = 7
        const val PENDING = 8
        const val UNANSWERED = 9
        /**
         * NO_CONVERSATION is also listed in the IntDef, so lint accepts it as a legal status value
         * like the others.
         */
        const val NO_CONVERSATION = 10
    }
}
