/*
 * Enumerates the twelve possible session status values, from INITIALIZED through NOT_EXISTING, in
 * declaration order.
 */
package com.elravia.telemed.core.data

enum class FemiSessionStatus {
    INITIALIZED,
    EXPIRED,
    CHANGE_PASSWORD_REQUIRED,
    TERMINATED,
    CONSULTATION,
    CHAT,
    WAITING_ROOM,
    VIDEO_CHAT,
    AWAITING_SUMMARY,
    AWAITED_IN_CONSULTATION,
    APPOINTMENT,
    NOT_EXISTING
}
