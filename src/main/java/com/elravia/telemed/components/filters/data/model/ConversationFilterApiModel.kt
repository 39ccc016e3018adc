/*
 * Carries one conversation-status filter option as an integer, a selection flag and a list type.
 */
package com.elravia.telemed.components.filters.data.model

data class ConversationFilterApiModel(
    val conversationStatus: Int,
    val selected: Boolean,
    val listType: String
)
