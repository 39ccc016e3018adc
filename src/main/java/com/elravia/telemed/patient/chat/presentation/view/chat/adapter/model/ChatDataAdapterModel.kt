/*
 * Generic chat item whose view type is supplied by the caller rather than defaulted.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model

data class ChatDataAdapterModel(
    override val messageId: String,
    override val creationTimestamp: Long,
    override val hashCode: Int,
    override val chatViewHolderTypeEnum: ChatViewHolderTypeEnum
) : BaseChatModel
