/*
 * One status change entry: an annotated status code and the Long time at which it was created.
 */
package com.elravia.telemed.components.conversations.domain.model

data class ConversationStatusHistory(
    @param:ConversationStatus val status: Int,
    val createdAt: Long
)
