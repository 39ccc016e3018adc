package com.elravia.telemed.components.conversations.presentation.view_model

/**
 * Media and hold state of one side of a call, as the conversation screens show it.
 */
data class ParticipantViewState(
    val audioMuted: Boolean = false,
    val videoMuted: Boolean = false,
    val onHold: Boolean = false
)
