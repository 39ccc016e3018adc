/*
 * A filter entry that pairs an integer conversation status with a selection flag and a list type.
 */
package com.elravia.telemed.components.filters.domain.model

data class ConversationFilter(val conversationStatus: Int, val selected: Boolean, val listType: String)
