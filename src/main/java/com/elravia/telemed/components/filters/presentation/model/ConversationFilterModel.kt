/*
 * Pairs an integer conversation status with its selection state and list type.
 */
package com.elravia.telemed.components.filters.presentation.model

data class ConversationFilterModel(val conversationStatus: Int,
                                   val selected: Boolean,
                                   val listType: String)
