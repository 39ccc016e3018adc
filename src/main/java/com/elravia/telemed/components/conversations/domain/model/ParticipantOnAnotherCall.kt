/*
 * Exception reporting that a participant already has an active conversation.
 */
package com.elravia.telemed.components.conversations.domain.model

class ParticipantOnAnotherCall : Exception("One of participants has active conversations")
