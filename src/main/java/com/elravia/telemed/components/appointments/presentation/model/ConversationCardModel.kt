/*
 * Plain data holder for a conversation card: id, initiator, type, start, end and status, with
 * data-class equality.
 */
package com.elravia.telemed.components.appointments.presentation.model

data class ConversationCardModel(val id: Int,
                                 val initiatorId: String,
                                 val type: Int,
                                 val start: Double,
                                 val end: Double,
                                 val status: Int)
