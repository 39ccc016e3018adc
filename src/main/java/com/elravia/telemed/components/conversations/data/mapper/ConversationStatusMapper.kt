/*
 * Converts the integer conversation status codes defined below to the GraphQL ConversationStatus
 * enum and back. The codes are fixed constants listed in an IntDef annotation, so Android lint can
 * check Int values marked with it against the allowed set. The two directions are not exact
 * inverses: FAILED and DISCONNECTED share one code, and $UNKNOWN has none.
 */
package com.elravia.telemed.components.conversations.data.mapper

import androidx.annotation.IntDef
import com.elravia.telemed.apollo.type.ConversationStatus
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ConversationStatusMapper @Inject constructor() : BaseMapper<Int, ConversationStatus>() {

    override fun map(from: Int): ConversationStatus {
        // Only the nine listed codes map; any other value, including 6, which no constant uses,
        // throws IllegalStateException.
        return when (from) {
            ConversationStatusApiModel.ENDED -> ConversationStatus.ENDED
            ConversationStatusApiModel.IN_PROGRESS -> ConversationStatus.IN_PROGRESS
            ConversationStatusApiModel.CREATED -> ConversationStatus.CREATED
            ConversationStatusApiModel.UNANSWERED -> ConversationStatus.UNANSWERED
            ConversationStatusApiModel.DROPPED -> ConversationStatus.DROPPED
            ConversationStatusApiModel.DISCONNECTED -> ConversationStatus.DISCONNECTED
            ConversationStatusApiModel.DECLINED -> ConversationStatus.DECLINED
            ConversationStatusApiModel.CONNECTING -> ConversationStatus.CONNECTING
            ConversationStatusApiModel.PENDING -> ConversationStatus.PENDING
            else -> throw IllegalStateException("Unknown conversation status $from")
        }
    }

    override fun reverse(to: ConversationStatus): Int {
        return when (to) {
            ConversationStatus.ENDED -> ConversationStatusApiModel.ENDED
            // FAILED has no code of its own, so it is stored as DISCONNECTED (3); mapping 3 back
            // gives DISCONNECTED, so FAILED does not survive a round trip.
            ConversationStatus.FAILED,
            ConversationStatus.DISCONNECTED -> ConversationStatusApiModel.DISCONNECTED
            ConversationStatus.IN_PROGRESS -> ConversationStatusApiModel.IN_PROGRESS
            ConversationStatus.CREATED -> ConversationStatusApiModel.CREATED
            ConversationStatus.UNANSWERED -> ConversationStatusApiModel.UNANSWERED
            ConversationStatus.DECLINED -> ConversationStatusApiModel.DECLINED
            ConversationStatus.CONNECTING -> ConversationStatusApiModel.CONNECTING
            ConversationStatus.PENDING -> ConversationStatusApiModel.PENDING
            ConversationStatus.DROPPED -> ConversationStatusApiModel.DROPPED
            ConversationStatus.`$UNKNOWN` -> throw IllegalStateException("Unknown conversation status")
        }
    }
}

/**
 * Lists every allowed status code, so Int values marked with this annotation are limited to
 * exactly these nine.
 */
@IntDef(
    ConversationStatusApiModel.ENDED,
    ConversationStatusApiModel.IN_PROGRESS,
    ConversationStatusApiModel.CREATED,
    ConversationStatusApiModel.UNANSWERED,
    ConversationStatusApiModel.DROPPED,
    ConversationStatusApiModel.DISCONNECTED,
    ConversationStatusApiModel.DECLINED,
    ConversationStatusApiModel.CONNECTING,
    ConversationStatusApiModel.PENDING
)
annotation class ConversationStatusApiModel {
    /**
     * The values skip 6, so they do not match the positions of these nine constants in a list.
     */
    companion object {
        const val CONNECTING = 0
        const val CREATED = 1
        const val DECLINED = 2
        const val DISCONNECTED = 3
        const val DROPPED = 4
        const val ENDED = 5
        const val IN_PROGRESS = 7
        const val PENDING = 8
        const val UNANSWERED = 9
    }
}
