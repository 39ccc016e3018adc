/*
 * Records a single status value paired with its Long createdAt.
 */
package com.elravia.telemed.components.appointments.data.model

data class ConversationStatusHistoryApiModel(

        val status: Int,
        val createdAt: Long
)
