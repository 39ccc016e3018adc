/*
 * Enumerates three phone states: ringing, on a call, or idle.
 */
package com.elravia.telemed.components.conversations.domain.model

enum class PhoneState {
    RINGING,
    ON_CALL,
    IDLE
}
