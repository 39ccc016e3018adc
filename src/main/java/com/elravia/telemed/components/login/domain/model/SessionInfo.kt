/*
 * Groups user info with a nullable queue-enforcement type and nullable appointment info, plus a
 * non-null list of active conversations.
 */
package com.elravia.telemed.components.login.domain.model

import com.elravia.telemed.components.conversations.domain.model.Conversation

data class SessionInfo(
    val userInfo: UserInfo,
    val queueEnforcementType: String?,
    val fetchedAppointmentInfo: FetchedAppointmentInfo?,
    val activeConversations: List<Conversation>
)
