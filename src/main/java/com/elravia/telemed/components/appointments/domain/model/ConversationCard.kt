/*
 * Holds one conversation entry with int type and status codes and Double start and end values.
 */
package com.elravia.telemed.components.appointments.domain.model

data class ConversationCard(val id: Int, val initiatorId: String, val type: Int, val start: Double, val end: Double, val status: Int)
