/*
 * Deleted-message chat item defaulting to DELETED; being no data class, it compares by identity.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model

class ChatDeletedAdapterModel(
    override val messageId: String,
    override val creationTimestamp: Long,
    override val hashCode: Int,
    override val chatViewHolderTypeEnum: ChatViewHolderTypeEnum = ChatViewHolderTypeEnum.DELETED
) : BaseChatModel
