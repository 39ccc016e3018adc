/*
 * Plain text chat item defaulting to MESSAGE; its hashCode property sits apart from the generated
 * hashCode() function.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model

data class ChatMessageAdapterModel(
    val text: String,
    override val messageId: String,
    override val creationTimestamp: Long,
    override val hashCode: Int,
    override val chatViewHolderTypeEnum: ChatViewHolderTypeEnum = ChatViewHolderTypeEnum.MESSAGE
) : BaseChatModel
