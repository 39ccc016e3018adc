/*
 * Holds the data a chat list needs to show one waiting-room entry, marked as the WAITING_ROOM view
 * type by default.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model

data class ChatWaitingRoomAdapterModel(
    val startTime: Long,
    val isScheduledAppointment: Boolean,
    val serviceName: String,
    val estimatedTimestamp: Long,
    val displayMessage: String,
    override val messageId: String = WAITING_ROOM_MASSAGE_ID,
    override val creationTimestamp: Long,
    override val hashCode: Int,
    override val chatViewHolderTypeEnum: ChatViewHolderTypeEnum = ChatViewHolderTypeEnum.WAITING_ROOM
) : BaseChatModel {
    companion object {
        /**
         * Every instance that keeps the default messageId carries this same id.
         */
        const val WAITING_ROOM_MASSAGE_ID = "waiting_room_message_id"
    }
}
