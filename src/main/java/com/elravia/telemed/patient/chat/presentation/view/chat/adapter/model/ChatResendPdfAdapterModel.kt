/*
 * Chat list row model holding message text, an action label and a running flag, tagged RESEND_PDF
 * by default.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model

data class ChatResendPdfAdapterModel(
    val text: String,
    val actionText: String,
    val isActionRunning: Boolean,
    override val messageId: String,
    override val creationTimestamp: Long,
    override val hashCode: Int,
    override val chatViewHolderTypeEnum: ChatViewHolderTypeEnum = ChatViewHolderTypeEnum.RESEND_PDF,
) : BaseChatModel
