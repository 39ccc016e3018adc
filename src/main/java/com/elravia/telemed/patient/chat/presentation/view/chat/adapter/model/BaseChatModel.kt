/*
 * Shared shape of chat list items: id, creation time, hash, view type.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model

interface BaseChatModel {

    val messageId: String

    val creationTimestamp: Long

    val hashCode: Int

    val chatViewHolderTypeEnum: ChatViewHolderTypeEnum
}
