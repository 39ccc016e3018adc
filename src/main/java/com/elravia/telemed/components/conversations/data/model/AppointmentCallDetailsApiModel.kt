/*
 * Holds an appointment's call details in one immutable data class, so equals, hashCode and copy
 * cover the participants, allowed call types, dialer flag, conversations and serviceId.
 */
package com.elravia.telemed.components.conversations.data.model

import com.elravia.telemed.components.appointments.data.model.ConversationApiModel

data class AppointmentCallDetailsApiModel(val conversationParticipants: List<ConversationParticipantApiModel>,
                                          val allowedCallTypes: List<Int>,
                                          val predictiveDialerEnabled: Boolean,
                                          val conversations: List<ConversationApiModel>,
                                          val serviceId: Int)
