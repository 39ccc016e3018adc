/*
 * Chat list row model for a system message, holding its text and a nullable subtype, with the view
 * holder type defaulting to SYSTEM.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model

import com.elravia.telemed.components.chat.domain.model.SubTypeEnum

data class ChatSystemAdapterModel(
    val subTypeEnum: SubTypeEnum?,
    val text: String,
    override val messageId: String,
    override val creationTimestamp: Long,
    override val hashCode: Int,
    override val chatViewHolderTypeEnum: ChatViewHolderTypeEnum = ChatViewHolderTypeEnum.SYSTEM,
) : BaseChatModel
