/*
 * Holds a reduced conversation record: id, initiator, type, start and end values, and status,
 * without participants.
 */
package com.elravia.telemed.components.appointments.data.model

data class ConversationCardApiModel(

        val id: Int,
        val initiatorId: String,
        val type: Int,
        val start: Double,
        val end: Double,
        val status: Int
)
