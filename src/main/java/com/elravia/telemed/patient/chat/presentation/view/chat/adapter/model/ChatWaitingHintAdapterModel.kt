/*
 * Chat list row model for the waiting hint, showing a header and tagged WAITING_HINT by default.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model

data class ChatWaitingHintAdapterModel(
    val header: String,
    override val messageId: String = WAITING_HINT_MASSAGE_ID,
    override val creationTimestamp: Long,
    override val hashCode: Int,
    override val chatViewHolderTypeEnum: ChatViewHolderTypeEnum = ChatViewHolderTypeEnum.WAITING_HINT,
) : BaseChatModel {

    companion object {
        /**
         * Default messageId, so every hint built without an explicit ID shares this fixed value.
         */
        const val WAITING_HINT_MASSAGE_ID = "waiting_hint_message_id"
    }
}
